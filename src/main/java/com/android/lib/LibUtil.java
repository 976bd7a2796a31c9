/*
 * Returns its argument unchanged, so null comes back as null.
 */
package com.android.lib;

public class LibUtil {
	/** Hands the value on unchanged. */
	public static String getString(String value) {
		return value;
	}
}
