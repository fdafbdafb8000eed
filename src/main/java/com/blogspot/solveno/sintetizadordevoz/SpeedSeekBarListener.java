package com.blogspot.solveno.sintetizadordevoz;

/**
 * Like the pitch bar, nothing applies while dragging: accept reads the bar itself.
 */
class SpeedSeekBarListener extends PitchSeekBarListener {

	SpeedSeekBarListener(TtsSettingsListener ttsSettingsListener) {
		super(ttsSettingsListener);
	}
}
