package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

/**
 * Nothing applies while dragging: accept reads the bar itself, and cancel leaves the settings as
 * they were.
 */
class TtsPitchSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final TtsSettingsListener owner;

	TtsPitchSeekBarListener(TtsSettingsListener ttsSettingsListener) {
		owner = ttsSettingsListener;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }
}
