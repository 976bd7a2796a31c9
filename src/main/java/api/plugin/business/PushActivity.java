/*
 * Shows a full-screen notice from the "c_ui_push" layout that the user can leave only through the
 * OK button, because back-key presses are swallowed.
 */
package api.plugin.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public class PushActivity extends Activity {
	public static boolean launch(Context context) {
		if (context != null) {
			Intent intent = new Intent(context, PushActivity.class);
			context.startActivity(intent);
			return true;
		}

		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceLoader.getLayoutId(this, "c_ui_push"));
	}

	public void onOkClick(View v) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Consuming the back key keeps the notice on screen until onOkClick finishes it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
