/*
 * Stand-in for the Skymobi billing SDK, a billing service that is not rebuilt here. It signs
 * orders (HMAC-SHA1 keyed by the merchant password) and answers every payment UNPAID through
 * the handler given to init: msg_code=100 with pay_status=101 (SMS) or 3rdpay_status=202
 * (third party). Only a test's own call to answerPaid(true) makes it answer paid.
 */
package com.skymobi.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SkyPayServer {
	private static final SkyPayServer INSTANCE = new SkyPayServer();
	private static boolean paid;
	private Handler handler;

	public static SkyPayServer getInstance() {
		return INSTANCE;
	}

	/** For tests only. */
	public static void answerPaid(boolean value) {
		paid = value;
	}

	public int init(Handler handler) {
		this.handler = handler;
		return 0;
	}

	public void startUp(Activity activity, String params) {
		Log.i("SkyPay", "startUp " + params);
	}

	public String getSignOrderString(SkyPaySignerInfo info) {
		String order = "merchantId=" + info.merchantId + "&appId=" + info.appId + "&appName="
				+ info.appName + "&appVersion=" + info.appVersion + "&payType=" + info.payType
				+ "&price=" + info.price + "&orderId=" + info.orderId;
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(info.merchantPasswd.getBytes(StandardCharsets.UTF_8),
					"HmacSHA1"));
			StringBuilder sign = new StringBuilder();
			for (byte b : mac.doFinal(order.getBytes(StandardCharsets.UTF_8))) {
				sign.append(String.format("%02x", b));
			}
			return order + "&merchantSign=" + sign;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void startActivityAndPay(Activity activity, String payMethod) {
		Log.i("SkyPay", "pay " + payMethod);
		String status = payMethod.startsWith("payMethod=sms")
				? "pay_status=" + (paid ? 102 : 101)
				: "3rdpay_status=" + (paid ? 201 : 202);
		handler.sendMessage(handler.obtainMessage(1000, "msg_code=100&" + status));
	}
}
