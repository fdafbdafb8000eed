/*
 * Opens SettingsActivity from the main screen's settings button and clicks preference rows by key.
 * It works each dialog's widgets through DialogActions.dialog and checks what they store in the
 * static AppState fields. The first test then writes other values into those fields and starts the
 * app again, so the checks pass only if the values are read back from saved preferences. The
 * second test seeds AppState with non-default values and checks that a start replaces each one
 * with its default and saves the effects list.
 */
package com.blogspot.solveno.sintetizadordevoz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen and the saved preferences. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void settingsDialogsStoreTheirValuesAndSurviveARestart() {
		MainActivity main = AppRun.start();
		main.findViewById(R.id.settingsBtn).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Robolectric only records the started intent, so the settings screen is built from it by
		// hand.
		ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
		SettingsActivity settings = screen.get();
		AppRun.idle(100);
		// The label shows a number of seconds followed by a space and this string.
		String seconds = " " + main.getString(R.string.pref_seconds);

		// max record time: the bar holds what fits in memory at the chosen rate
		click(settings, "max_record_time");
		SeekBar bar = (SeekBar) DialogActions.dialog.findViewById(R.id.max_record_time_seekbar);
		TextView label = (TextView) DialogActions.dialog.findViewById(R.id.max_record_time_seekbar_progress_textview);
		Spinner rate = (Spinner) DialogActions.dialog.findViewById(R.id.sample_rate_spinner);
		// Progress p stands for p + 5 seconds: the default 30 seconds is progress 25, and the bar
		// tops out at fits(rate) - 5. Index 4 is 44100 Hz.
		assertEquals(25, bar.getProgress());
		assertEquals(4, rate.getSelectedItemPosition());
		assertEquals(fits(44100) - 5, bar.getMax());
		// Index 0 (8000 Hz) fits more seconds, so the max grows and progress 25 is kept.
		rate.setSelection(0);
		AppRun.idle(100);
		assertEquals(fits(8000) - 5, bar.getMax());
		assertEquals(25, bar.getProgress());
		// The progress is set 3 above what 11025 Hz allows, so lowering the max to that rate
		// clamps the progress to it. The label then reads max + 5 = fits(11025).
		bar.setProgress(fits(11025) - 5 + 3);
		rate.setSelection(1);
		AppRun.idle(100);
		assertEquals(fits(11025) - 5, bar.getMax());
		assertEquals(bar.getMax(), bar.getProgress());
		assertEquals(fits(11025) + seconds, label.getText().toString());
		DialogActions.dialog.findViewById(R.id.max_record_time_accept).performClick();
		assertFalse(DialogActions.dialog.isShowing());
		assertEquals(fits(11025), (int) AppState.maxRecordSeconds);
		assertEquals(11025, (int) AppState.sampleRate);

		// ambience capture time, with its default button
		AppState.ambienceCaptureMillis = 3000;
		click(settings, "parrot_ambience_capture_time");
		bar = (SeekBar) DialogActions.dialog.findViewById(R.id.ambience_capture_time_seekbar);
		assertEquals(10, bar.getProgress());
		DialogActions.dialog.findViewById(R.id.ambience_capture_time_default).performClick();
		assertTrue(DialogActions.dialog.isShowing());
		assertEquals(30, bar.getProgress());
		bar.setProgress(12);
		DialogActions.dialog.findViewById(R.id.ambience_capture_time_accept).performClick();
		assertEquals(3200, AppState.ambienceCaptureMillis);

		// threshold factor
		click(settings, "parrot_threshold_factor");
		bar = (SeekBar) DialogActions.dialog.findViewById(R.id.threshold_factor_seekbar);
		// Progress p stands for (p + 1) / 10: 0.5 is 4 ("50%"), and 7 gives 0.8.
		assertEquals(4, bar.getProgress());
		assertEquals("50%", ((TextView) DialogActions.dialog.findViewById(R.id.threshold_factor_seekbar_progress_textview)).getText().toString());
		bar.setProgress(7);
		DialogActions.dialog.findViewById(R.id.threshold_factor_accept).performClick();
		assertEquals(0.8f, AppState.thresholdFactor, 1e-6f);

		// shake sensibility is a list
		click(settings, "shaker_sensibility");
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		// Five levels. Item 1 gives threshold 2.3, while the default level 3 gives 1.1 (see the
		// second test).
		assertEquals(5, shadowOf(list).getAdapter().getCount());
		shadowOf(list).clickOnItem(1);
		AppRun.idle(100);
		assertEquals(1, AppState.shakeSensitivity);
		assertEquals(2.3, AppState.shakeThreshold, 1e-9);
		// The screen is torn down before the restart below.
		screen.pause().stop().destroy();

		// Values unlike the saved ones, so each assertion after the start shows a value reloaded
		// from preferences.
		AppState.maxRecordSeconds = 30;
		AppState.sampleRateIndex = 4;
		AppState.sampleRate = 44100;
		AppState.ambienceCaptureMillis = 5000;
		AppState.thresholdFactor = 0.5f;
		AppState.shakeSensitivity = 3;
		AppRun.start();
		assertEquals(fits(11025), (int) AppState.maxRecordSeconds);
		assertEquals(1, (int) AppState.sampleRateIndex);
		assertEquals(11025, (int) AppState.sampleRate);
		assertEquals(3200, AppState.ambienceCaptureMillis);
		assertEquals(0.8f, AppState.thresholdFactor, 1e-6f);
		assertEquals(1, AppState.shakeSensitivity);
		assertEquals(2.3, AppState.shakeThreshold, 1e-9);
	}

	@Test
	public void firstStartGivesTheDefaults() {
		// Each value differs from its default, so every assertion after the start shows the start
		// replaced it.
		AppState.sampleRateIndex = 0;
		AppState.shakeSensitivity = 0;
		AppState.maxRecordSeconds = 7;
		AppState.ambienceCaptureMillis = 2000;
		AppState.thresholdFactor = 1f;
		AppState.serializedEffects = "";
		AppState.recentItems.clear();
		AppState.selfAdvDismissed = true;
		AppState.pitch = 2f;
		AppState.speed = 2f;
		MainActivity main = AppRun.start();
		assertEquals(4, (int) AppState.sampleRateIndex);
		assertEquals(44100, (int) AppState.sampleRate);
		assertEquals(3, AppState.shakeSensitivity);
		assertEquals(1.1, AppState.shakeThreshold, 1e-9);
		assertEquals(30, (int) AppState.maxRecordSeconds);
		assertEquals(5000, AppState.ambienceCaptureMillis);
		assertEquals(0.5f, AppState.thresholdFactor, 0f);
		assertFalse(AppState.selfAdvDismissed);
		assertEquals(1f, AppState.pitch, 0f);
		assertEquals(1f, AppState.speed, 0f);
		// The cleared recent list is refilled with 76 entries.
		assertEquals(76, AppState.recentItems.size());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
		assertEquals(VoiceEffectManager.serializeEffects(), prefs.getString("effects", null));
	}

	/** Seconds of 16-bit mono that fit in 4 % of the heap at the rate. */
	private static int fits(int rate) {
		return (int) (Runtime.getRuntime().maxMemory() * 0.04 / (rate * 2.0));
	}

	/** Clicks the preference's row in the settings list. */
	private static void click(SettingsActivity settings, String key) {
		// The row is found by comparing adapter items with the preference object itself. A key not
		// on the root screen clicks nothing.
		Preference preference = settings.findPreference(key);
		ListAdapter rows = settings.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			if (rows.getItem(i) == preference) {
				settings.getListView().performItemClick(null, i, i);
			}
		}
		// Lets the dialog the click opens appear before the caller reads it.
		AppRun.idle(100);
	}
}
