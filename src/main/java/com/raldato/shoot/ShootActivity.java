/*
 * Keeps two statics shared by all screens: the application context, set on create, and the class
 * of the resumed screen, which isActive compares against. onPurchaseSuccess adds the product's
 * CREDITS row to the counters in the private "goods" preferences and toasts the product title with
 * a message; failure and cancel only toast.
 */
package com.raldato.shoot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.pay.PayManager;
import com.raldato.store.ProductInfo;
import com.umeng.UmengImpl;

/**
 * What every screen of the game shares: analytics and payment follow its resume and pause, and
 * the store's answers credit the player's goods and tell the player.
 */
public class ShootActivity extends Activity {
	private static final String[] GOODS = { "coins", "bullets", "windproof",
			"pills", "golden_eagle" };
	// 每个商品所给的物品, 顺序同 GOODS
	private static final int[][] CREDITS = new int[ProductInfo.PRODUCTS.length][];
	static {
		// Rows are indexed by product index; only 7 to 17 are filled, and 7, 8 and 9 share one
		// row.
		CREDITS[7] = CREDITS[8] = CREDITS[9] = new int[] { 100000, 2, 2, 2, 0 };
		CREDITS[10] = new int[] { 60000, 0, 0, 0, 0 };
		CREDITS[11] = new int[] { 200000, 0, 0, 0, 0 };
		CREDITS[12] = new int[] { 0, 0, 0, 30, 0 };
		CREDITS[13] = new int[] { 0, 30, 0, 0, 0 };
		CREDITS[14] = new int[] { 0, 0, 30, 0, 0 };
		CREDITS[15] = new int[] { 0, 0, 0, 0, 1 };
		CREDITS[16] = new int[] { 40000, 8, 0, 0, 0 };
		CREDITS[17] = new int[] { 100000, 8, 0, 0, 0 };
	}

	/**
	 * Set by any screen's onCreate; the static purchase methods read it, so a screen must have
	 * been created before they run.
	 */
	private static Context context;
	private static Class<?> front;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getApplicationContext();
	}

	@Override
	protected void onResume() {
		super.onResume();
		front = getClass();
		UmengImpl.Analytics.onResume(this);
		PayManager.resume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared on pause, so isActive holds only for the screen that is resumed now.
		front = null;
		UmengImpl.Analytics.onPause(this);
		PayManager.pause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PayManager.dispatchActivityResult(requestCode, resultCode, data);
	}

	protected static boolean isActive(Class<?> screen) {
		return front == screen;
	}

	public static void onPurchaseSuccess(int index) {
		SharedPreferences goods = context.getSharedPreferences("goods", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = goods.edit();
		for (int i = 0; i < GOODS.length; i++) {
			// Adds each good's credit to its stored count; e.g. product 16's row {40000, 8, 0, 0,
			// 0} on totals 60000 30 30 30 1 gives 100000 38 30 30 1.
			editor.putInt(GOODS[i], goods.getInt(GOODS[i], 0) + CREDITS[index][i]);
		}
		editor.commit();
		tell(R.string.purchase_success, index);
	}

	public static void onPurchaseFailed(int index) {
		tell(R.string.purchase_failed, index);
	}

	public static void onPurchaseCancelled(int index) {
		tell(R.string.purchase_cancelled, index);
	}

	private static void tell(int message, int index) {
		Toast.makeText(context,
				context.getString(message, ProductInfo.PRODUCTS[index].title),
				Toast.LENGTH_SHORT).show();
	}
}
