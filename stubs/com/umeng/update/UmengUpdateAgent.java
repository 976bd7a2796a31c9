/* Stand-in for Umeng's update service: it logs the check and finds no newer version. */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class UmengUpdateAgent {
	private static boolean updateOnlyWifi;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void update(Context context) {
		Log.i(MobclickAgent.TAG, "update " + context.getPackageName() + " onlyWifi="
				+ updateOnlyWifi + ": no newer version");
	}
}
