/*
 * Holds static build settings: a log tag, placeholder ad and payment identifiers, Skymobi pay and
 * game type strings, and one flag per payment channel, all false here. init chooses between two
 * sets of Skymobi merchant credentials and app id based on Version.current, so it must run before
 * these fields are read. Any other version keeps the initial values.
 */
package com.android.lib;

import com.raldato.shoot.Version;

public class GameConfig {
	
	public static final String LOG_TAG = "shoot";
	
	public static final String MOGO_APPID = "YOUR_MOGO_APP_ID";
	
	public static final int MOGO_OFFER_COUNT = 5;
	
	public static String SKYMOBI_MERCHANT_ID = "YOUR_SKYMOBI_MERCHANT_ID";
	public static String SKYMOBI_MERCHANT_PWD = "YOUR_SKYMOBI_MERCHANT_PASSWORD";
	
	public static String SKYMOBI_APPID = "YOUR_SKYMOBI_APP_ID";
	public static final String SKYMOBI_SYSTEMID = "YOUR_SKYMOBI_SYSTEM_ID";
	
	public static final String SKYMOBI_PAYTYPE = "1";
	public static final String SKYMOBI_GAMETYPE = "0";
	
	public static final boolean IS_SKYMOBI_CUSTOM_UI = true;

	public static final boolean UMENG_GAME_SDK_SUPPORT = true;

	/**
	 * These flags are not final, so other code can switch a channel on at runtime.
	 */
	public static boolean PAYMENT_SKYMOBI_SUPPORT = false;
	public static boolean PAYMENT_UPAY_SUPPORT = false;
	public static boolean PAYMENT_HUAWEI_SUPPORT = false;
	public static boolean PAYMENT_RAYPAY_SUPPORT = false;
	public static boolean PAYMENT_ZZSDK_SUPPORT = false;
	public static boolean PAYMENT_MM_SUPPORT = false;
	public static boolean PAYMENT_MMSMS_SUPPORT = false;
	public static boolean PAYMENT_UUCUN_SUPPORT = false;
	
	public static void init() {
		if (Version.current == Version.Type.VER_SKYMOBI) {
			SKYMOBI_MERCHANT_ID = "YOUR_SKYMOBI_MERCHANT_ID";
			SKYMOBI_MERCHANT_PWD = "YOUR_SKYMOBI_MERCHANT_PASSWORD";
			
			SKYMOBI_APPID = "YOUR_SKYMOBI_APP_ID";
		}else if (Version.current == Version.Type.VER_SKYMOBI_TIANXU) {
			SKYMOBI_MERCHANT_ID = "YOUR_SKYMOBI_MERCHANT_ID_2";
			SKYMOBI_MERCHANT_PWD = "YOUR_SKYMOBI_MERCHANT_PASSWORD_2";
			
			SKYMOBI_APPID = "YOUR_SKYMOBI_APP_ID_2";
		}
	}
}
