/*
 * Walks the game's start as the host would: it creates MenuActivity, starts each screen it asks
 * for from the recorded intent, and prints the visible texts and toasts. The first start goes
 * through sign-up to the notice; a second start on the same day goes straight to the notice, and
 * then an offer is bought once unpaid and once paid.
 */
package com.raldato.shoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.plugin.business.PushActivity;
import api.plugin.business.ResourceLoader;
import api.plugin.business.SignUpActivity;

import com.skymobi.pay.sdk.SkyPayServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The start: MenuActivity launched as the host does, printing what each screen shows. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	@After
	public void unpaid() {
		SkyPayServer.answerPaid(false);
	}

	/**
	 * Prints the class name, then each shown TextView's text in view-tree order, marking disabled
	 * ones (off).
	 */
	private static Activity show(Activity screen) {
		StringBuilder text = new StringBuilder(screen.getClass().getSimpleName() + ":");
		texts(screen.getWindow().getDecorView(), text);
		System.out.println(text);
		return screen;
	}

	private static void texts(View view, StringBuilder text) {
		if (view instanceof TextView && view.isShown()) {
			text.append(" [").append(((TextView) view).getText())
					.append(view.isEnabled() ? "" : " (off)").append(']');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}

	/** Starts the screen that the given one asked for, as the host does. */
	private static Activity next(Activity from, Class<? extends Activity> expected) {
		// getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
		// next start.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return show(Robolectric.buildActivity(
				expected, intent).setup().get());
	}

	@Test
	public void startShowsSignUpThenNoticeAndSellsOffers() {
		Activity menu = show(Robolectric.setupActivity(MenuActivity.class));
		Activity signUp = next(menu, SignUpActivity.class);
		signUp.findViewById(ResourceLoader.getViewId(signUp, "signup_1"))
				.performClick();
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		// Three seconds of main-looper time cover the sign-up screen's delayed close.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(signUp.isFinishing());
		next(menu, PushActivity.class);

		// A second start on the same day skips sign-up and goes straight to the notice.
		Activity again = show(Robolectric.setupActivity(MenuActivity.class));
		next(again, PushActivity.class);

		again.findViewById(R.id.offer_7).performClick();
		ShadowLooper.idleMainLooper();
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		// The stub answers unpaid, so the toast shows the product title with the failure message.
		assertEquals("狙击手入门礼包 购买失败", ShadowToast.getTextOfLatestToast());

		SkyPayServer.answerPaid(true);
		again.findViewById(R.id.offer_7).performClick();
		ShadowLooper.idleMainLooper();
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		assertEquals("狙击手入门礼包 购买成功", ShadowToast.getTextOfLatestToast());
		// Empty preferences plus product 7's row give 100000 coins.
		assertEquals(100000, again.getSharedPreferences("goods", 0).getInt("coins", 0));
		assertTrue(ShadowLog.getLogsForTag("Umeng").stream()
				.anyMatch(log -> log.msg.contains("item=introductory_package")));
	}
}
