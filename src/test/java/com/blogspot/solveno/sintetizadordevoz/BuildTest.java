package com.blogspot.solveno.sintetizadordevoz;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

	@Test
	public void manifestLauncherActivityIsCreated() {
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		try {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
			assertNotNull(activity.findViewById(R.id.micImageView));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
	}
}
