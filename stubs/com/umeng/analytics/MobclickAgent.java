/*
 * Stand-in for the Umeng analytics service, which cannot be had here: each call logs what it
 * would send under one tag. Online parameters are those kept on the device in the
 * SharedPreferences file "umeng_online_config" (empty until something stores one).
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public static final String TAG = "Umeng";

	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "updateOnlineConfig " + context.getPackageName());
	}

	public static String getConfigParams(Context context, String name) {
		return context.getSharedPreferences("umeng_online_config", 0).getString(name, "");
	}

	public static void onResume(Context context, String appKey, String channel) {
		Log.i(TAG, "onResume " + context.getClass().getSimpleName() + " appkey=" + appKey
				+ " channel=" + channel);
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getSimpleName());
	}

	public static void onEvent(Context context, String id) {
		Log.i(TAG, "onEvent " + id);
	}
}
