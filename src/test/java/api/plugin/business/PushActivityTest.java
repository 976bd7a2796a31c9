/*
 * Checks the notice screen: launching with no activity returns false, launching from an activity
 * starts it, Back is swallowed, and a click on its last view closes it.
 */
package api.plugin.business;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {
	@Test
	public void noticeOpensAndOnlyOkClosesIt() {
		assertFalse(PushActivity.launch(null));
		Activity app = Robolectric.setupActivity(Activity.class);
		assertTrue(PushActivity.launch(app));
		PushActivity screen = Robolectric.buildActivity(PushActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();

		// onKeyDown returns true for Back, and the screen stays open.
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(screen.isFinishing());
		ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		// The content layout's last child is taken as the OK button.
		layout.getChildAt(layout.getChildCount() - 1).performClick();
		assertTrue(screen.isFinishing());
	}
}
