/*
 * Writes a debug-level message to the Android log under GameConfig.LOG_TAG.
 */
package com.android.lib;

import android.util.Log;

public class LogUtil {
	public static void debug(String msg) {
		Log.d(GameConfig.LOG_TAG, msg);
	}
}
