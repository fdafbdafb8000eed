/*
 * Reacts to a new sample rate in the recording limit dialog. It stores the spinner position as the
 * pending index and shows that rate's longest recording. It then rescales the seconds bar to that
 * limit, keeping the chosen seconds if they still fit and capping them otherwise.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

class SampleRateSpinnerListener implements AdapterView.OnItemSelectedListener{
	private final Context context;
	final MaxRecordTimeHandler handler;
	
	SampleRateSpinnerListener(MaxRecordTimeHandler maxRecordTimeHandler, Context context) {
		this.handler = maxRecordTimeHandler;
		this.context = context;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		handler.activity.savedSampleRateIndex = position;
		int _secs = VoiceEffectManager.getMaxRecordSecondsFor(handler.activity.savedSampleRateIndex);
		handler.activity.maxRecordLimitText.setText(AppUtils.formatDuration(_secs * 1000));
		// The current value is read before setMax, because shrinking the maximum would clamp the
		// progress and lose it. For example, progress 18 gives 23 seconds.
		handler.activity.maxRecordSeconds = handler.activity.maxRecordTimeSeekBar.getProgress()+5;
		// Resetting to 0 first keeps the bar inside range while the maximum changes.
		handler.activity.maxRecordTimeSeekBar.setProgress(0);
		handler.activity.maxRecordTimeSeekBar.setMax(_secs-5);
		// The label is set by hand because MaxRecordTimeSeekListener ignores changes that are not
		// from the user.
		handler.activity.maxRecordTimeText.setText(handler.activity.maxRecordSeconds+" "+ context.getResources().getString(R.string.pref_seconds));
		
		// A value over _secs, the bar's top, is capped to it. With _secs 20, a value of 23 becomes
		// 20.
		if (handler.activity.maxRecordSeconds > _secs){
			handler.activity.maxRecordSeconds = _secs;
			handler.activity.maxRecordTimeSeekBar.setProgress(handler.activity.maxRecordSeconds-5);
			handler.activity.maxRecordTimeText.setText(handler.activity.maxRecordSeconds+" "+ context.getResources().getString(R.string.pref_seconds));
		}
		else {
			handler.activity.maxRecordTimeSeekBar.setProgress(handler.activity.maxRecordSeconds-5);
		}
		// This repeats the setProgress of both branches, so the bar always ends at
		// maxRecordSeconds minus 5.
		handler.activity.maxRecordTimeSeekBar.setProgress(handler.activity.maxRecordSeconds-5);
		handler.activity.maxRecordTimeSeekBar.invalidate();
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
