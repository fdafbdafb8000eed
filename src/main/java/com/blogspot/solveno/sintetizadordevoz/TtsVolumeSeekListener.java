/*
 * Passes drag positions straight to the audio manager given at construction. It sets the music
 * stream's index with no flags, so no platform volume panel is shown.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * The speech tab's volume bar: its progress is the music stream's volume index.
 */
class TtsVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	private final AudioManager audioManager;

	TtsVolumeSeekListener(AudioManager audioManager) {
		this.audioManager = audioManager;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress set from code is skipped, so only user drags change the stream.
		if (fromUser) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		}
	}
}
