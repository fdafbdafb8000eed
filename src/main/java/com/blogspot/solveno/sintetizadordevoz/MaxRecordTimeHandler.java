/*
 * Dialog callback for the recording limit, pairing a seconds bar with a sample-rate spinner. On
 * create it stores both widgets and their labels on the SettingsActivity, where
 * MaxRecordTimeSeekListener and SampleRateSpinnerListener read and change them. The spinner choice
 * is held in activity.savedSampleRateIndex. Only OK writes AppState and saves the preferences.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

class MaxRecordTimeHandler implements MenuActionListener {
	final SettingsActivity activity;
	private final Context context;
	MaxRecordTimeHandler(SettingsActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	@Override
	public void onAction(int action, View originView, ViewGroup parentView) {
		if (action == DialogActions.ACTION_CREATE) {
			// configure a barra da duração máxima da gravação
			this.activity.maxRecordTimeSeekBar =
				(SeekBar) parentView.findViewById(R.id.max_record_time_seekbar);
			// The bar stores seconds minus 5, so progress 0 means 5 seconds. For example,
			// maxRecordSeconds 12 is progress 7.
			activity.maxRecordTimeSeekBar.setProgress(0);
			// The shown value runs from 5 up to getMaxRecordSeconds().
			activity.maxRecordTimeSeekBar.setMax(VoiceEffectManager.getMaxRecordSeconds() - 5);
			// This runs after setMax so the saved value is checked against the new maximum rather
			// than an old, smaller one.
			activity.maxRecordTimeSeekBar.setProgress(AppState.maxRecordSeconds - 5);
			this.activity.maxRecordTimeText =
				(TextView) parentView.findViewById(R.id.max_record_time_seekbar_progress_textview);
			this.activity.maxRecordTimeText.setText(AppState.maxRecordSeconds+" "+ context.getResources().getString(R.string.pref_seconds));
			// The listener updates the label only for user drags, which is why the label is set
			// directly just above.
			this.activity.maxRecordTimeSeekBar.setOnSeekBarChangeListener(
				new MaxRecordTimeSeekListener(this, context));
			//pegue o spinner da taxa de amostragem
			activity.sampleRateSpinner=
				(Spinner)parentView.findViewById(R.id.sample_rate_spinner);
			activity.sampleRateSpinner.setSelection(AppState.sampleRateIndex);
			
			activity.sampleRateSpinner.setOnItemSelectedListener(
				new SampleRateSpinnerListener(this, context)
				);
			
			activity.maxRecordLimitText = (TextView)parentView.findViewById(R.id.max_record_time_textview);
			// This label uses the activity's pending index rather than AppState's. formatDuration
			// takes milliseconds, hence the ×1000.
			activity.maxRecordLimitText.setText("(" + AppUtils.formatDuration(VoiceEffectManager.getMaxRecordSecondsFor(activity.savedSampleRateIndex) * 1000) + ")");
		}
		
		
		// ouça o botão OK
		int action1 = DialogActions.ACTION_NONE;
		if (action == DialogActions.ACTION_CLICK && originView.getId() == R.id.max_record_time_accept) {
			// This reverses the minus-5 offset: progress 7 saves 12 seconds.
			AppState.maxRecordSeconds = activity.maxRecordTimeSeekBar.getProgress() + 5;
			AppState.sampleRateIndex = activity.savedSampleRateIndex;
			// The pending index picks its rate from AppState.sampleRates, so it must be a valid
			// index into that array or this line throws.
			AppState.sampleRate = AppState.sampleRates[activity.savedSampleRateIndex];
			// This dialog persists its values; the ambience and threshold dialogs only change
			// AppState.
			PrefsUtils.saveAllPrefs();
			Log.i("qq", "MAX_REC_TIME=" + AppState.maxRecordSeconds +
					" sampleRateFreqIndex=" + AppState.sampleRateIndex);
		}
	}
}
