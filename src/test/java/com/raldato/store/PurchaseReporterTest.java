/*
 * Checks PurchaseReporter's effects on the "goods" preferences, the toasts and the analytics log.
 * A purchase credits its product and logs a payment, failure and cancel toast the title, and
 * product 11 is acted on only while a particular screen is in front.
 */
package com.raldato.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;

import com.raldato.shoot.Armory_0_Activity;
import com.raldato.shoot.MenuActivity;
import com.raldato.shoot.Store_1_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseReporterTest {
	private final SharedPreferences goods = RuntimeEnvironment.getApplication()
			.getSharedPreferences("goods", 0);

	/**
	 * Joins the counters in the order of ShootActivity's GOODS.
	 */
	private String goods() {
		return goods.getInt("coins", 0) + " " + goods.getInt("bullets", 0) + " "
				+ goods.getInt("windproof", 0) + " " + goods.getInt("pills", 0) + " "
				+ goods.getInt("golden_eagle", 0);
	}

	@Test
	public void reportPurchaseCreditsTheGoodsAndReportsThePayment() {
		// A created screen sets ShootActivity's static context, which the toasts and preferences
		// need.
		Robolectric.setupActivity(MenuActivity.class);
		PurchaseReporter.reportPurchase(7);
		assertEquals("100000 2 2 2 0", goods());
		assertEquals("狙击手入门礼包 购买成功", ShadowToast.getTextOfLatestToast());
		assertEquals("pay money=8.0 item=introductory_package number=1 price=80000.0 source=21",
				ShadowLog.getLogsForTag("Umeng").get(ShadowLog.getLogsForTag("Umeng").size() - 1).msg);

		PurchaseReporter.showProductOffer(8);
		assertEquals("限时优惠 购买失败", ShadowToast.getTextOfLatestToast());
		PurchaseReporter.refreshProductOffer(16);
		assertEquals("继续游戏 购买已取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onlyTheScreenInFrontHearsOfDoubleOffer() {
		// Created, resumed and then paused, so no screen is in front.
		Robolectric.buildActivity(Armory_0_Activity.class).setup().pause();
		PurchaseReporter.reportPurchase(11);
		PurchaseReporter.refreshProductOffer(11);
		assertNull(ShadowToast.getTextOfLatestToast());
		// Nothing was credited; each Robolectric test starts with empty preferences.
		assertEquals("0 0 0 0 0", goods());

		Robolectric.setupActivity(Armory_0_Activity.class);
		PurchaseReporter.reportPurchase(11);
		assertEquals("200000 0 0 0 0", goods());
		Robolectric.setupActivity(Store_1_Activity.class);
		PurchaseReporter.refreshProductOffer(11);
		// With Store_1_Activity in front, the refresh shows the failure toast for product 11.
		assertEquals("双倍优惠 购买失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachProductCreditsWhatItsDescriptionPromises() {
		Robolectric.setupActivity(Armory_0_Activity.class);
		int[] products = { 10, 12, 13, 14, 15, 16, 17 };
		// Running totals; e.g. product 16 adds 40000 coins and 8 bullets to 60000 30 30 30 1,
		// giving 100000 38 30 30 1.
		String[] totals = { "60000 0 0 0 0", "60000 0 0 30 0", "60000 30 0 30 0",
				"60000 30 30 30 0", "60000 30 30 30 1", "100000 38 30 30 1",
				"200000 46 30 30 1" };
		for (int i = 0; i < products.length; i++) {
			PurchaseReporter.reportPurchase(products[i]);
			assertEquals("product " + products[i], totals[i], goods());
		}
	}
}
