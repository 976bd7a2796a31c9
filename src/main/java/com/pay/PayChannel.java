package com.pay;

import android.content.Context;
import android.content.Intent;

public abstract class PayChannel {
	public interface PayCallback {
		void onSuccess(PayOrder order);

		void onError(PayOrder order, int errorCode);

		void onCancel(PayOrder order);
	}

	protected PayCallback info;

	public PayChannel(PayCallback info) {
		this.info = info;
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
