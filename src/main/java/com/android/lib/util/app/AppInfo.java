/*
 * Reads facts about apps from the PackageManager: the calling app's label, and the version code
 * and one manifest meta-data string of any package by name. A package that is not installed gives
 * 0 or null rather than an exception.
 */
package com.android.lib.util.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppInfo {
	public static String getAppName(Context context) {
		return context.getPackageManager()
				.getApplicationLabel(context.getApplicationInfo()).toString();
	}

	public static int getVersionCode(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/** @return the meta-data value, or null when it is absent */
	public static String getMetaData(Context context, String packageName,
			String key) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(
					packageName, PackageManager.GET_META_DATA).metaData;
			// metaData is null when the manifest declares none; getString also gives null for a
			// missing key or a value that is not a string.
			return metaData == null ? null : metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
