package com.blogspot.solveno.sintetizadordevoz;

/**
 * Like the pitch bar, nothing applies while dragging: accept reads the bar itself.
 */
class TtsSpeedSeekBarListener extends TtsPitchSeekBarListener {

	TtsSpeedSeekBarListener(TtsSettingsListener ttsSettingsListener) {
		super(ttsSettingsListener);
	}
}
