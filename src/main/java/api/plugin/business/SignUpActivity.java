/*
 * Runs a sign-up screen at most once per local day. trySignUp compares the current local day
 * number with the one saved in the "signupsave" preferences; when a new day has begun, it records
 * that day, starts this activity and stores the callback in a static field. onCreate advances a
 * saved index that cycles from 1 to 7 and disables every day view except the matching one. A tap
 * reports the chosen day to the callback, and three seconds later the screen closes and onSuccess
 * fires. prefs and callback are static, so trySignUp must run before onCreate and the click
 * handlers.
 */
package api.plugin.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import java.util.Calendar;
import java.util.TimeZone;

public class SignUpActivity extends Activity {
	public interface SignUpCallback {
		public void onSuccess();

		public void onDaySelected(int day);
	}

	private static SharedPreferences prefs;
	public static SignUpCallback callback;
	private static int signUpIndex = 0;
	private boolean clicked;

	public static boolean trySignUp(Context context, SignUpCallback callback) {
		boolean signUp = false;

		if (context != null) {
			prefs = context.getSharedPreferences("signupsave", Context.MODE_PRIVATE);

			Calendar cd = Calendar.getInstance();
			TimeZone timeZone = cd.getTimeZone();
			int rawOffset = timeZone.getRawOffset();
			long curTime = System.currentTimeMillis();

			// Adding the raw offset, which excludes daylight saving, makes the day division below
			// split at local midnight; at UTC+8, for example, 17:00 UTC counts as 01:00 of the
			// next day.
			curTime = curTime + rawOffset; // 转为本地标准时间

			long days = curTime / DateUtils.DAY_IN_MILLIS;
			long millis = (curTime % DateUtils.DAY_IN_MILLIS);
			Log.d("_DEBUG_", "curdays:" + days + " and: " + millis);

			long lastDay = prefs.getLong("SIGNUP_TIME", 0);
			// Only a strictly greater day number starts the screen, so repeated calls on the same
			// day return false.
			if (lastDay == 0 || days > lastDay) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putLong("SIGNUP_TIME", days);
				editor.commit();

				Intent intent = new Intent(context, SignUpActivity.class);
				context.startActivity(intent);
				SignUpActivity.callback = callback;
				signUp = true;
			}
		}

		return (signUp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceLoader.getLayoutId(this, "c_ui_signup"));

		clicked = false;

		// 每日操作
		if (prefs != null && savedInstanceState == null) {
			// The index goes from 0 to 1 on first use, and 7 wraps back to 1 (7 % 7 + 1). Checking
			// savedInstanceState stops a recreated activity from advancing it again.
			signUpIndex = (prefs.getInt("SIGNUP_INDEX", 0) % 7) + 1;

			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("SIGNUP_INDEX", signUpIndex);
			editor.commit();
		}

		int[] signUpIds = {
				ResourceLoader.getViewId(this, "signup_1"),
				ResourceLoader.getViewId(this, "signup_2"),
				ResourceLoader.getViewId(this, "signup_3"),
				ResourceLoader.getViewId(this, "signup_4"),
				ResourceLoader.getViewId(this, "signup_5"),
				ResourceLoader.getViewId(this, "signup_6"),
				ResourceLoader.getViewId(this, "signup_7") };

		int id = 1;
		for (int i : signUpIds) {
			// id counts from 1 to 7 in step with the array, so only the view at position
			// signUpIndex stays enabled.
			if (id++ != signUpIndex) {
				View view = findViewById(i);
				if (view != null)
					view.setEnabled(false);
			}
		}
	}

	public class FinishTask implements Runnable {
		@Override
		public void run() {
			finish();
			callback.onSuccess();
		}
	}

	public void onSignUpClick(View v) {
		if (!clicked) {
			clicked = true;
			SignUpActivity.callback.onDaySelected(Integer.parseInt(v
					.getTag().toString()));
			new Handler().postDelayed(new FinishTask(), 3000);
		}
	}

	public void onOkClick(View v) {
		if (!clicked) {
			clicked = true;
			callback.onDaySelected(signUpIndex);
			new Handler().postDelayed(new FinishTask(), 3000);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
