/*
 * Copies user drags of the silence seek bar straight into the stored threshold, so that setting
 * holds progress units. It then shows the converted value on the label and refreshes the effect's
 * visibility.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

// Handle changes in silence seek bar.
class SilenceSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Programmatic setProgress calls report fromUser as false and are skipped here, so panel
		// updates do not rewrite the setting.
		if (fromUser) {
			AppState.audioEngine.settings.silenceThreshold = progress;
			EffectsPanel.detectSilencesThresholdTextView.setText((int)EffectsPanel.silenceThresholdFromProgress(
					AppState.audioEngine.settings.silenceThreshold)+"");
			EffectsPanel.setValue(EffectsPanel.detectSilencesThresholdTextView,
					(int)EffectsPanel.silenceThresholdFromProgress(
							AppState.audioEngine.settings.silenceThreshold)+"",EffectsPanel.detectSilencesThresholdSeekBar,
							AppState.audioEngine.settings.silenceThreshold);			
			EffectsPanel.updateEffectVisibility("detectsilences");
		}
	}
}
