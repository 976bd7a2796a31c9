/*
 * Build variant, read by GameConfig.init to choose the billing settings; tests switch it.
 */
package com.raldato.shoot;

public class Version {
	public enum Type {
		VER_SKYMOBI, VER_SKYMOBI_TIANXU
	}

	public static Type current = Type.VER_SKYMOBI;
}
