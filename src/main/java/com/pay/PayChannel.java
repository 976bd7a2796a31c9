/*
 * Base class for a payment back end. Subclasses implement pay and report each order's outcome
 * through the PayCallback given to the constructor, while the lifecycle and activity-result hooks
 * do nothing by default and initialize reports success.
 */
package com.pay;

import android.content.Context;
import android.content.Intent;

public abstract class PayChannel {
	public interface PayCallback {
		void onSuccess(PayOrder order);

		void onError(PayOrder order, int errorCode);

		void onCancel(PayOrder order);
	}

	protected PayCallback callback;

	public PayChannel(PayCallback callback) {
		this.callback = callback;
	}

	public boolean initialize(Context context) {
		return true;
	}

	public void pause(Context context) {

	}

	public void resume(Context context) {

	}

	public void dispatchActivityResult(int requestCode, int resultCode,
			Intent data) {

	}

	public abstract void pay(Context context, PayOrder order, Boolean sms);
}
