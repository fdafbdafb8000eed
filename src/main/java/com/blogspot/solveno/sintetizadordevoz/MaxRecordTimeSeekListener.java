/*
 * Shows the recording limit while the user drags the bar, as progress plus 5 seconds. It writes
 * nothing to AppState.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.widget.SeekBar;

class MaxRecordTimeSeekListener  implements SeekBar.OnSeekBarChangeListener {
	private final Context context;
	final MaxRecordTimeHandler handler;
	MaxRecordTimeSeekListener(MaxRecordTimeHandler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user moves update the label, so setProgress calls from SampleRateSpinnerListener
		// are skipped and that listener sets the label itself. For example, progress 7 shows 12
		// seconds.
		if (fromUser){
			this.handler.activity.maxRecordTimeText.setText((progress + 5) + " "+context.getResources().getString(R.string.pref_seconds));
		}
	}
		
}
