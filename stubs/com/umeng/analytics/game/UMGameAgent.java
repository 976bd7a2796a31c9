/* Stand-in for Umeng's game statistics: each call logs what it would send. */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent {
	public static void init(Context context) {
		Log.i(MobclickAgent.TAG, "game init " + context.getPackageName());
	}

	public static void pay(double money, String item, int number, double price, int source) {
		Log.i(MobclickAgent.TAG, "pay money=" + money + " item=" + item + " number=" + number
				+ " price=" + price + " source=" + source);
	}

	public static void pay(double money, double coin, int source) {
		Log.i(MobclickAgent.TAG, "pay money=" + money + " coin=" + coin + " source=" + source);
	}
}
