/*
 * Moves user settings between the default shared preferences and AppState's static fields:
 * loadPrefs reads each key with a fallback value and saveAllPrefs writes the same keys back. Both
 * use the static context, so the constructor must have run first to set it.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Loads and saves the user settings in the default shared preferences, the same file the
 * settings screen uses.
 */
public class PrefsUtils {

	static Context context;

	/**
	 * A single system record with no settings. loadEffects finds fewer than 75 system effects in
	 * it and installs the built-in set.
	 */
	static final String DEFAULT_EFFECTS = "default\t0\t0\t0\t0";

	PrefsUtils(Context context) {
		// The application context is kept so the static field holds on to no activity.
		PrefsUtils.context = context.getApplicationContext();
	}

	public static void loadPrefs() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// These two keys are stored as strings and parsed back; each key must be read with the
		// type saveAllPrefs writes, or SharedPreferences throws ClassCastException.
		AppState.sampleRateIndex = NumberUtils.parseIntOrZero(prefs.getString("sample_rate_freq", "4"));
		AppState.shakeSensitivity = NumberUtils.parseIntOrZero(prefs.getString("shaker_sensibility", "3"));
		AppState.maxRecordSeconds = prefs.getInt("max_record_time", 30);
		AppState.ambienceCaptureMillis = prefs.getLong("parrot_ambience_capture_time", 5000L);
		AppState.thresholdFactor = prefs.getFloat("parrot_threshold_factor", 0.5f);
		AppState.serializedEffects = prefs.getString("effects", DEFAULT_EFFECTS);
		AppState.selfAdvDismissed = prefs.getBoolean("self_adv_dismissed", false);
		// The current localeCode is the fallback, so without a stored value it stays as it was.
		AppState.localeCode = prefs.getString("tts_locale", AppState.localeCode);
		AppState.pitch = prefs.getFloat("tts_pitch", 1.0f);
		AppState.speed = prefs.getFloat("tts_speed", 1.0f);
	}

	public static void saveAllPrefs() {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString("sample_rate_freq", "" + AppState.sampleRateIndex);
		editor.putString("shaker_sensibility", "" + AppState.shakeSensitivity);
		editor.putInt("max_record_time", AppState.maxRecordSeconds);
		editor.putLong("parrot_ambience_capture_time", AppState.ambienceCaptureMillis);
		editor.putFloat("parrot_threshold_factor", AppState.thresholdFactor);
		editor.putString("effects", AppState.serializedEffects);
		editor.putBoolean("self_adv_dismissed", AppState.selfAdvDismissed);
		editor.putString("tts_locale", AppState.localeCode);
		editor.putFloat("tts_pitch", AppState.pitch);
		editor.putFloat("tts_speed", AppState.speed);
		// commit writes to disk before returning, on the calling thread.
		editor.commit();
	}
}
