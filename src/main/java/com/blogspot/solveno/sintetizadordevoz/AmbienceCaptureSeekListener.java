/*
 * Keeps the ambience capture label in step with its bar by rewriting the activity's text on each
 * change. It does not touch AppState; AmbienceCaptureTimeHandler stores the value only when OK is
 * pressed.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.widget.SeekBar;

class AmbienceCaptureSeekListener implements SeekBar.OnSeekBarChangeListener {
	private final Context context;
	final AmbienceCaptureTimeHandler handler;
	AmbienceCaptureSeekListener(AmbienceCaptureTimeHandler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress maps to 2000 + 100·progress ms, so 0 shows 2.0, 30 shows 5.0 and the top value,
		// 40, shows 6.0 seconds. fromUser is ignored, so setProgress calls from the handler also
		// refresh the label.
		this.handler.activity.ambienceCaptureText.setText(String.format("%.01f",
						((2000 + (progress * 100)) / 1000f))+" "+ context.getResources().getString(R.string.pref_seconds));
	}
}
