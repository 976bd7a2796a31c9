/*
 * Play screen whose static isActive is true only while this screen is the resumed one.
 */
package com.raldato.shoot;

/** A play screen of the game; only what the store calls is here. */
public class Store_1_Activity extends ShootActivity {
	public static boolean isActive() {
		return isActive(Store_1_Activity.class);
	}
}
