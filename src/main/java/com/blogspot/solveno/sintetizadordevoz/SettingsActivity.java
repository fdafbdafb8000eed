/*
 * Shows the settings preference screen. Three preferences open custom dialogs through their click
 * listeners, and changes to the sample rate or shake sensitivity are copied into AppState as soon
 * as they are stored. The change listener is registered in onResume and removed in onStop, which
 * also saves every preference through PrefsUtils.saveAllPrefs.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

public class SettingsActivity extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	
	Context context;
   SeekBar ambienceCaptureSeekBar;
   SeekBar maxRecordTimeSeekBar;
   SeekBar thresholdFactorSeekBar;
   Spinner sampleRateSpinner;
   int savedSampleRateIndex;
   TextView ambienceCaptureText;
   TextView maxRecordTimeText;
   TextView thresholdFactorText;
   int maxRecordSeconds = 0;
   TextView maxRecordLimitText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		addPreferencesFromResource(R.xml.settings); 
		findPreference("max_record_time").setOnPreferenceClickListener(new MaxRecordTimeClickListener(this));
		findPreference("parrot_ambience_capture_time").setOnPreferenceClickListener(new AmbienceCaptureTimeClickListener(this));
		findPreference("parrot_threshold_factor").setOnPreferenceClickListener(new ThresholdFactorClickListener(this));
		// A snapshot taken when the screen is created; later changes in onSharedPreferenceChanged
		// update AppState.sampleRate without touching AppState.sampleRateIndex.
		savedSampleRateIndex = AppState.sampleRateIndex;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set up a listener whenever a key changes
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Unregister the listener whenever a key changes
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		//Save prefs
		PrefsUtils.saveAllPrefs();
	}
	
	final void showMaxRecordTimeDialog(Context context) {
   	DialogActions.show(context, R.layout.max_record_time_dialog, 0, false, true, false, new MaxRecordTimeHandler(this, context));
	}
	
	final void showAmbienceCaptureDialog(Context context) {
   	DialogActions.show(context, R.layout.ambience_capture_time_dialog, 0, false, false, false, new AmbienceCaptureTimeHandler(this, context));
	}
	
	final void showThresholdFactorDialog(Context context) {
   	DialogActions.show(context, R.layout.threshold_factor_dialog, 0, false, false, false, new ThresholdFactorHandler(this));
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		if (key.equals("sample_rate_freq")) {
			// The stored string is used directly as an index into AppState.sampleRates; when the
			// key is missing the default "4" selects the fifth entry, and an index outside the
			// array throws ArrayIndexOutOfBoundsException.
			int sampleRateIndex = NumberUtils.parseIntOrZero(sharedPreferences.getString(key, "4"));
			AppState.sampleRate = AppState.sampleRates[sampleRateIndex];
		}
		if (key.equals("shaker_sensibility")) {
			// The stored value goes into AppState.shakeSensitivity, falling back to its current value.
			// shakeThreshold is then refreshed, as initViews also does at startup.
			AppState.shakeSensitivity = NumberUtils.parseIntOrZero(sharedPreferences.getString(key, "" + AppState.shakeSensitivity));
			AppState.shakeThreshold = VoiceEffectManager.getShakeThreshold();
		}
	}

}
