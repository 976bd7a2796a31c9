/*
 * Connects PayChannel to the Skymobi pay SDK. initialize registers a PayHandler with the
 * SkyPayServer singleton and, when the return code is zero, loads app and merchant settings into
 * static fields and starts the server. pay stores the order in pendingOrder, builds a signed order
 * string and launches either the SMS or the third-party flow. Results arrive later on PayHandler
 * as a key=value string and are mapped to onSuccess, onError or onCancel for pendingOrder. A
 * second pay call made before a result arrives overwrites pendingOrder.
 */
package com.pay.skymobi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.pay.PayChannel;
import com.pay.PayOrder;
import com.android.lib.StringUtil;
import com.android.lib.config.PayConfig;
import com.android.lib.util.app.AppInfo;
import com.skymobi.pay.app.PayApplication;
import com.skymobi.pay.sdk.SkyPayServer;
import com.skymobi.pay.sdk.SkyPaySignerInfo;

import java.util.HashMap;
import java.util.Map;

public class SkymobiPayChannel extends PayChannel {
	private static String appName;
	private static int appVersion = 1;
	private static String appId;
	private static String merchantId = "YOUR_MERCHANT_ID";
	private static String merchantPwd = "YOUR_MERCHANT_PASSWORD";
	private static String systemId;
	private static String payType;
	private static String gameType;
	private static String channelId;

	private PayHandler handler = null;
	private SkyPayServer payServer = null;
	private PayOrder pendingOrder;
 
	/**
	 * This is static and set by each pay call, so PayHandler reads the mode of the most recent
	 * order when it interprets error codes.
	 */
	public static Boolean smsMode=true;
	
	public static boolean initPayApplication(Context context) {
		PayApplication application = new PayApplication();
		application.applicationOnCreat(context);
		return true;
	}

	public SkymobiPayChannel(PayCallback callback) {
		super(callback);
	}

	@Override
	public boolean initialize(Context context) {
		super.initialize(context);

		boolean ret = false;
		handler = new PayHandler();
		payServer = SkyPayServer.getInstance();
		if (payServer != null) {
			int rc = payServer.init(handler);
			if (rc == 0) {
				Log.i("pay", " 初始化成功！");
				loadConfig(context);
				// context is cast to Activity, so initialize needs an Activity context. loadConfig
				// must run first so appId is set for startUp.
				SkyPayServer.getInstance().startUp((Activity) context,
						"payMethod=3rd&appid=" + appId);
				ret = true;
			} else {
				Log.i("pay", "初始化失败:" + rc);
			}
		}

		return ret;
	}

	public void loadConfig(Context context) {
		appName = AppInfo.getAppName(context);
		appVersion = AppInfo.getVersionCode(context, context.getPackageName());

		appId = PayConfig.getAppId();
		merchantId = PayConfig.getMerchantId();
		merchantPwd = PayConfig.getMerchantPwd();

		systemId = PayConfig.getSystemId();
		payType = PayConfig.getPayType();
		gameType = PayConfig.getGameType();

		String channel = AppInfo.getMetaData(context, context.getPackageName(),
				"UMENG_CHANNEL");

		// The UMENG_CHANNEL meta-data becomes channelId only when it is not empty; otherwise
		// channelId keeps its earlier value, which is null at first.
		if (!StringUtil.isEmpty(channel)) {
			channelId = channel;
		}
	}

	@Override
	public void pay(Context context, PayOrder order, Boolean sms) {
		pendingOrder = order;
		smsMode=sms;
		// 商品名称与描述
		String orderDesc = order.orderDesc;
		String productName = order.productName;

		// 订单号(商户订单号相同的情况下,请选择容易自增的字符,不要总是一样)
		String orderId =SystemClock.elapsedRealtime() + "";

		SkyPaySignerInfo skyPaySignerInfo = new SkyPaySignerInfo();
		// 商户密码
		skyPaySignerInfo.setMerchantPasswd(merchantPwd);
		// 商户ID
		skyPaySignerInfo.setMerchantId(merchantId);
		// 应用ID
		skyPaySignerInfo.setAppId(appId);
		// 应用名称
		skyPaySignerInfo.setAppName(appName);
		// 应用版本
		skyPaySignerInfo.setAppVersion(appVersion + "");
		// 支付方式
		skyPaySignerInfo.setPayType(payType);

		// 商品价格
		skyPaySignerInfo.setPrice(order.price + "");

		// 商户订单号
		skyPaySignerInfo.setOrderId(orderId);

		// payServer stays null until initialize has run, so pay needs initialize first.
		String orderString = payServer.getSignOrderString(skyPaySignerInfo);

		if (sms) {
			// In SMS mode pointNum must hold an integer, or parseInt throws NumberFormatException.
			int payPointNum = Integer.parseInt(order.pointNum);
			String payMethod = "payMethod=sms"+ "&systemId=" + systemId + "&channelId="
					+ channelId + "&" + "payPointNum=" + payPointNum
					+ "&gameType=" + gameType + "&orderDesc=" + orderDesc + "&"
					+ orderString;

			if (PayConfig.isCustomUi())
				payMethod += "&useAppUI=true";

			payServer.startActivityAndPay((Activity) context, payMethod);
		} else {
			// 计费方式(三网)
			String payMethod = "payMethod=3rd" + "&systemId=" + systemId + "&channelId="
					+ channelId + "&&" + "gameType=" + gameType
					+ "&productName=" + productName + "&" + orderString;
			payServer.startActivityAndPay((Activity) context, payMethod);
		}
	}

	public class PayHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1000: {
				
				String payResult = (String) msg.obj;
				Map<String, String> result = new HashMap<String, String>();
				int index = 0;
				// Splitting on both & and = flattens the pairs, so even indexes hold keys and the
				// next element holds each value; "msg_code=100&pay_status=102" maps msg_code to
				// 100 and pay_status to 102.
				String[] results = payResult.split("&|=");
				while (index < results.length) {
					result.put(results[index], results[index + 1]);
					index += 2;
				}
				// msg_code must be present and numeric. A value of 100 marks a payment result, and
				// any other value is handled below as an error report.
				int msgCode = Integer.parseInt(result.get("msg_code"));
				if (msgCode == 100) {// 普通计费方式
					if (result.get("pay_status") != null) {
						int payStatus = Integer.parseInt(result
								.get("pay_status"));
						int errorCode = 0;
						if (result.get("error_code") != null)
							errorCode = Integer.parseInt(result
									.get("error_code"));
						switch (payStatus) {
						// In SMS results, 102 means success and 101 means failure. A failure with
						// error code 508 or 805 counts as a user cancel; any other failure passes
						// payStatus (101), not errorCode, to onError.
						case 102:
							callback.onSuccess(pendingOrder);
							break;
						case 101:
						{
							if(errorCode == 508 || errorCode == 805)
							{
								callback.onCancel(pendingOrder);
							}else {
								callback.onError(pendingOrder, payStatus);
							}
						}
							break;
						default:
							break;
						}
					} else if (result.get("3rdpay_status") != null) {// 三网计费方式
						int payStatus = Integer.parseInt(result
								.get("3rdpay_status"));
						switch (payStatus) {
						// 201 and 203 succeed, 200 cancels, and 202 and 204 report errors using
						// the status as the code; for example, "msg_code=100&3rdpay_status=200"
						// calls onCancel. Unlisted statuses fire no callback.
						case 201:
						case 203:
							// 支付成功，更新UI界面或者金钱数量等
							callback.onSuccess(pendingOrder);
							break;
						case 202:
							callback.onError(pendingOrder, payStatus);
							break;
						case 200:
							callback.onCancel(pendingOrder);
							break;
						case 204:
							callback.onError(pendingOrder, payStatus);
							break;
						default:
							break;
						}
					}
				} else {// 当msgCode（消息码）非为支付结果时，客户端通过返回的errorCode简单区分错误类型
					String errorCodeString = result.get("error_code");
					// Without an error_code field, no callback fires.
					if (errorCodeString == null)
						break;
					int errorCode = Integer.parseInt(errorCodeString);
					// In SMS mode, 503 and 506 count as cancels; in third-party mode, every code
					// is reported as an error.
					if(smsMode)
					{
						switch (errorCode) {
						case 503:
							callback.onCancel(pendingOrder);
							break;
						case 506:
							callback.onCancel(pendingOrder);
							break;		
						default:
							callback.onError(pendingOrder, errorCode);
							break;
						}
					}
					else
					{
						callback.onError(pendingOrder, errorCode);
					}
					
					com.android.lib.LogUtil.debug("支付失败状态 ＝" + errorCode);
				}
				break;
			}
			}
		}

	}
}
