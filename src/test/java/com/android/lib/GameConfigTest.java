/*
 * Checks that each GameConfig.init rereads Version.current, switching the merchant id, password
 * and app id that PayConfig returns.
 */
package com.android.lib;

import static org.junit.Assert.assertEquals;

import com.android.lib.config.PayConfig;
import com.raldato.shoot.Version;

import org.junit.Test;

public class GameConfigTest {
	@Test
	public void initPicksTheMerchantSettingsOfTheVersion() {
		Version.current = Version.Type.VER_SKYMOBI_TIANXU;
		GameConfig.init();
		assertEquals("YOUR_SKYMOBI_MERCHANT_ID_2", PayConfig.getMerchantId());
		assertEquals("YOUR_SKYMOBI_MERCHANT_PASSWORD_2", PayConfig.getMerchantPwd());
		assertEquals("YOUR_SKYMOBI_APP_ID_2", PayConfig.getAppId());

		// Version.current is static, so the test ends on the default variant for the tests that
		// run after it.
		Version.current = Version.Type.VER_SKYMOBI;
		GameConfig.init();
		assertEquals("YOUR_SKYMOBI_MERCHANT_ID", PayConfig.getMerchantId());
		assertEquals("YOUR_SKYMOBI_MERCHANT_PASSWORD", PayConfig.getMerchantPwd());
		assertEquals("YOUR_SKYMOBI_APP_ID", PayConfig.getAppId());
	}
}
