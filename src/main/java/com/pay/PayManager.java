/*
 * Static front for the app's single payment channel. initPay creates and initializes a PayWrapper
 * once; pause, resume, activity results and pay are forwarded to it and do nothing until initPay
 * has run.
 */
package com.pay;

import android.content.Context;
import android.content.Intent;

public class PayManager {

	public static boolean isPaySupported(Context context) {
		return PayWrapper.initSkymobi(context);
	}

	private static PayChannel channel;

	public static boolean initPay(Context context, PayChannel.PayCallback callback) {
		if (channel == null) {
			// Later calls keep the first channel and its callback. The result of initialize is not
			// checked, so this method always returns true.
			channel = new PayWrapper(callback);
			if (channel != null)
				channel.initialize(context);
		}

		return true;
	}

	public static void pause(Context context) {
		if (channel != null)
			channel.pause(context);
	}

	public static void resume(Context context) {
		if (channel != null)
			channel.resume(context);
	}

	public static void dispatchActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (channel != null)
			channel.dispatchActivityResult(requestCode, resultCode, data);
	}

	/**
	 * @param sms
	 *            短信/联网
	 */
	public static void pay(Context context, PayOrder order, Boolean sms) {
		if (channel != null)
			channel.pay(context, order, sms);
	}
}
