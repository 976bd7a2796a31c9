/*
 * Exposes the Skymobi channel under a neutral name, so PayManager builds its channel and sets up
 * the pay application through this class.
 */
package com.pay;

import android.content.Context;

import com.pay.skymobi.SkymobiPayChannel;

public class PayWrapper extends SkymobiPayChannel {
	public static boolean initSkymobi(Context context) {
		return SkymobiPayChannel.initPayApplication(context);
	}

	public PayWrapper(PayCallback callback) {
		super(callback);
	}
}
