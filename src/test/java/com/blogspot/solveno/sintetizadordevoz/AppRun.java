package com.blogspot.solveno.sintetizadordevoz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its launcher does, under the device stand-ins of stubs/device, and opens its
 * other screens the way a user does. MainActivity's crash handler ends the JVM on any uncaught
 * exception, so the previous handler is put back after onCreate.
 */
final class AppRun {

	private AppRun() {
	}

	/** MainActivity through its whole startup: onCreate, the ActivityRunner 100 ms later, the TTS check and onInit. */
	static MainActivity start() {
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		try {
			controller.create();
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
		controller.start().resume().visible();
		idle(300);
		return controller.get();
	}

	/** Lets the main looper run the given time, with what it posts in that time. */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a view of the activity and follows the screen that it starts. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
		from.findViewById(viewId).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		T next = Robolectric.buildActivity(type, intent).setup().get();
		idle(100);
		return next;
	}

	/** The tabs screen opened from the home screen's button for that tab. */
	static TabsActivity openTabs(MainActivity main, int homeButtonId) {
		return open(main, homeButtonId, TabsActivity.class);
	}

	static boolean shown(View view) {
		return view != null && view.getVisibility() == View.VISIBLE;
	}
}
