/*
 * Runs PayManager against the billing SDK stub, recording each callback as a string. One test pays
 * once unpaid and once paid and checks the logged SMS request; the other feeds raw SDK answers to
 * SkymobiPayChannel's handler and checks how each is sorted.
 */
package com.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;

import com.pay.skymobi.SkymobiPayChannel;
import com.skymobi.pay.sdk.SkyPayServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
	private final List<String> answers = new ArrayList<>();
	private final PayChannel.PayCallback callback = new PayChannel.PayCallback() {
		public void onSuccess(PayOrder order) {
			answers.add("success " + (order == null ? "" : order.itemIndex));
		}

		public void onError(PayOrder order, int errorCode) {
			answers.add("error " + errorCode);
		}

		public void onCancel(PayOrder order) {
			answers.add("cancel");
		}
	};

	/**
	 * The stub's paid flag is static, so it is reset after each test.
	 */
	@After
	public void unpaid() {
		SkyPayServer.answerPaid(false);
	}

	@Test
	public void payAsksTheSdkAndHandsOnItsAnswer() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		assertTrue(PayManager.isPaySupported(activity));
		PayManager.initPay(activity, callback);
		PayOrder order = new PayOrder();
		order.productName = "礼包";
		order.orderDesc = "desc";
		order.pointNum = "9";
		order.itemIndex = 7;
		order.price = 800;

		// SMS payment while the stub answers unpaid: pay_status=101 arrives as error 101.
		PayManager.pay(activity, order, true);
		ShadowLooper.idleMainLooper();
		SkyPayServer.answerPaid(true);
		// Once paid, a non-SMS payment gets 3rdpay_status=201, a success that carries itemIndex 7.
		PayManager.pay(activity, order, false);
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("error 101", "success 7"), answers);
		// Log entry 2 under SkyPay is the SMS request; the text after orderId= is not fixed, so
		// only its start and end are checked.
		String sms = ShadowLog.getLogsForTag("SkyPay").get(2).msg;
		assertTrue(sms, sms.startsWith("pay payMethod=sms&systemId=YOUR_SKYMOBI_SYSTEM_ID"
				+ "&channelId=YOUR_UMENG_CHANNEL&payPointNum=9&gameType=0&orderDesc=desc"
				+ "&merchantId=YOUR_SKYMOBI_MERCHANT_ID&appId=YOUR_SKYMOBI_APP_ID"
				+ "&appName=狙击手&appVersion=1&payType=1&price=800&orderId="));
		assertTrue(sms, sms.endsWith("&useAppUI=true"));
	}

	@Test
	public void payHandlerSortsTheSdkAnswers() {
		// In SMS mode pay_status 102 succeeds, and 101 cancels for error codes 508 and 805 and is
		// error 101 otherwise; outside SMS mode 3rdpay_status 201 and 203 succeed, 200 cancels and
		// others report their status; msg_code=101 cancels for 503 and 506 only in SMS mode, and
		// with no error code nothing is heard.
		String[][] cases = { // SMS mode, the SDK's answer, what the callback hears
				{ "true", "msg_code=100&pay_status=102", "success " },
				{ "true", "msg_code=100&pay_status=101&error_code=508", "cancel" },
				{ "true", "msg_code=100&pay_status=101&error_code=805", "cancel" },
				{ "true", "msg_code=100&pay_status=101&error_code=9", "error 101" },
				{ "false", "msg_code=100&3rdpay_status=201", "success " },
				{ "false", "msg_code=100&3rdpay_status=203", "success " },
				{ "false", "msg_code=100&3rdpay_status=200", "cancel" },
				{ "false", "msg_code=100&3rdpay_status=202", "error 202" },
				{ "false", "msg_code=100&3rdpay_status=204", "error 204" },
				{ "true", "msg_code=101&error_code=503", "cancel" },
				{ "true", "msg_code=101&error_code=506", "cancel" },
				{ "true", "msg_code=101&error_code=400", "error 400" },
				{ "false", "msg_code=101&error_code=503", "error 503" },
				{ "false", "msg_code=101", "" } };
		// PayHandler is an inner class, so it needs a SkymobiPayChannel that holds the callback.
		SkymobiPayChannel.PayHandler handler = new SkymobiPayChannel(callback).new PayHandler();
		for (String[] c : cases) {
			answers.clear();
			SkymobiPayChannel.smsMode = Boolean.valueOf(c[0]);
			handler.handleMessage(Message.obtain(handler, 1000, c[1]));
			assertEquals(c[1], c[2], String.join(",", answers));
		}
	}
}
