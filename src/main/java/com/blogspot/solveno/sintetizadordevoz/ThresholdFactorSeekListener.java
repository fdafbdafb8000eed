/*
 * Refreshes the threshold percent label on every bar change, including the default button's
 * setProgress. Progress p shows round(100·(0.1 + 0.1p))%, so 4 shows 50% and 9 shows 100%.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class ThresholdFactorSeekListener implements SeekBar.OnSeekBarChangeListener {
	final ThresholdFactorHandler handler;
	ThresholdFactorSeekListener(ThresholdFactorHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		this.handler.activity.thresholdFactorText.setText((Math.round(100 * (0.1f + (progress * 0.1f))) + "%"));
	}
}
