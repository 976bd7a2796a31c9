/*
 * Stand-in for the maker's decoder of ManifestParser's hidden strings. It decodes nothing and
 * returns its first argument.
 */
package com.dorvivia.snail.codec;

public class CodecUtils {
	public static String decode(String value, String key) {
		return value;
	}
}
