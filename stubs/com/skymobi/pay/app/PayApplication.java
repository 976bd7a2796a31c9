/* Stand-in for the Skymobi billing SDK's application hook: it only logs. */
package com.skymobi.pay.app;

import android.content.Context;
import android.util.Log;

public class PayApplication {
	public void applicationOnCreat(Context context) {
		Log.i("SkyPay", "applicationOnCreat " + context.getPackageName());
	}
}
