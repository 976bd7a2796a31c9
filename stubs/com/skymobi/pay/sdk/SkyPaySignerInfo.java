/* Stand-in for the Skymobi billing SDK's order fields, read by SkyPayServer. */
package com.skymobi.pay.sdk;

public class SkyPaySignerInfo {
	String merchantPasswd, merchantId, appId, appName, appVersion, payType, price, orderId;

	public void setMerchantPasswd(String value) { merchantPasswd = value; }

	public void setMerchantId(String value) { merchantId = value; }

	public void setAppId(String value) { appId = value; }

	public void setAppName(String value) { appName = value; }

	public void setAppVersion(String value) { appVersion = value; }

	public void setPayType(String value) { payType = value; }

	public void setPrice(String value) { price = value; }

	public void setOrderId(String value) { orderId = value; }
}
