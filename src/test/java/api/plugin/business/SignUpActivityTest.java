/*
 * Drives the daily sign-up screen from a plain host activity, counting onSuccess calls and
 * recording each day handed on. It covers the once-a-day rule, which day button is enabled, the
 * delayed close, and the day counter kept in the "signupsave" preferences.
 */
package api.plugin.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
	private final Activity app = Robolectric.setupActivity(Activity.class);
	private final List<Integer> days = new ArrayList<>();
	private int successes;
	private final SignUpActivity.SignUpCallback callback = new SignUpActivity.SignUpCallback() {
		public void onSuccess() {
			successes++;
		}

		public void onDaySelected(int day) {
			days.add(day);
		}
	};

	/**
	 * Requires trySignUp to start the screen, then builds that screen from the started intent as
	 * the host would.
	 */
	private SignUpActivity open() {
		assertTrue(SignUpActivity.trySignUp(app, callback));
		return Robolectric.buildActivity(SignUpActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
	}

	private static View day(SignUpActivity screen, int day) {
		return screen.findViewById(ResourceLoader.getViewId(screen, "signup_" + day));
	}

	@Test
	public void signUpOnceADayHandsOnTheDayAndClosesThreeSecondsLater() {
		SignUpActivity screen = open();
		// A second try on the same day returns false, even before a day is clicked.
		assertFalse(SignUpActivity.trySignUp(app, callback));
		assertTrue(day(screen, 1).isEnabled());
		assertFalse(day(screen, 2).isEnabled());
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

		day(screen, 1).performClick();
		// The repeated click reports nothing more, so days stays [1].
		day(screen, 1).performClick();
		assertEquals(List.of(1), days);
		// At 2999 ms the screen is still open; one more millisecond reaches the 3000 ms close.
		ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
		assertFalse(screen.isFinishing());
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertTrue(screen.isFinishing());
		assertEquals(1, successes);
	}

	@Test
	public void eachNewDayAdvancesTheDayAndWrapsAfterSeven() {
		SharedPreferences prefs = app.getSharedPreferences("signupsave", 0);
		// A stored index of 6 makes day 7 the one offered.
		prefs.edit().putInt("SIGNUP_INDEX", 6).commit();
		SignUpActivity screen = open();
		ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		layout.getChildAt(layout.getChildCount() - 1).performClick();

		// Moving the stored SIGNUP_TIME back by one millisecond is enough for trySignUp to open
		// the screen again.
		prefs.edit().putLong("SIGNUP_TIME", prefs.getLong("SIGNUP_TIME", 0) - 1).commit();
		screen = open();
		assertTrue(day(screen, 1).isEnabled());
		assertFalse(day(screen, 7).isEnabled());
		// After day 7 the counter wraps, so the OK handler signs day 1.
		screen.onOkClick(null);
		assertEquals(List.of(7, 1), days);
	}
}
