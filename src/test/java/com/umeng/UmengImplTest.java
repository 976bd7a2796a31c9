/*
 * Checks that UmengImpl's calls reach the analytics stubs with the app key and channel, and that
 * OnlineConfig.getConfig falls back to a default when the stored parameter is empty.
 */
package com.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UmengImplTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void analyticsSendsTheManifestKeyAndChannel() {
		UmengImpl.init(app);
		UmengImpl.OnlineConfig.init(app);
		UmengImpl.Analytics.onResume(app);
		UmengImpl.onEvent(app, "start");
		UmengImpl.Analytics.onPause(app);
		// The logged onlyWifi=true shows that update limits its check to Wi-Fi.
		UmengImpl.update(app);
		List<String> sent = ShadowLog.getLogsForTag("Umeng").stream()
				.map(log -> log.msg).collect(Collectors.toList());
		assertEquals(List.of("game init com.raldato.shoot",
				"updateOnlineConfig com.raldato.shoot",
				"onResume Application appkey=YOUR_UMENG_APPKEY channel=YOUR_UMENG_CHANNEL",
				"onEvent start", "onPause Application",
				"update com.raldato.shoot onlyWifi=true: no newer version"), sent);
	}

	@Test
	public void onlineConfigFallsBackToTheDefaultWhenEmpty() {
		// With nothing stored the stub gives an empty string, so the default comes back, or null
		// when no default is given.
		assertEquals("off", UmengImpl.OnlineConfig.getConfig(app, "notice", "off"));
		assertNull(UmengImpl.OnlineConfig.getConfig(app, "notice"));
		// A value stored in the preferences file that the stub reads is returned instead of the
		// default.
		app.getSharedPreferences("umeng_online_config", 0).edit()
				.putString("notice", "on").commit();
		assertEquals("on", UmengImpl.OnlineConfig.getConfig(app, "notice", "off"));
	}
}
