/*
 * Read-only accessors over the billing fields in GameConfig, so each call returns whatever
 * GameConfig.init last chose for Version.current, as GameConfigTest shows.
 */
package com.android.lib.config;

import com.android.lib.GameConfig;

public class PayConfig {
	public static String getAppId() {
		return GameConfig.SKYMOBI_APPID;
	}

	public static String getMerchantId() {
		return GameConfig.SKYMOBI_MERCHANT_ID;
	}

	public static String getMerchantPwd() {
		return GameConfig.SKYMOBI_MERCHANT_PWD;
	}

	public static String getSystemId() {
		return GameConfig.SKYMOBI_SYSTEMID;
	}

	public static String getPayType() {
		return GameConfig.SKYMOBI_PAYTYPE;
	}

	public static String getGameType() {
		return GameConfig.SKYMOBI_GAMETYPE;
	}

	public static boolean isCustomUi() {
		return GameConfig.IS_SKYMOBI_CUSTOM_UI;
	}
}
