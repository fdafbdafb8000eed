/*
 * Copies a user-moved low-pass seek bar position into the lowPass setting, shows it on the label
 * and bar, and refreshes the "lowpass" effect view.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class LowpassSeekListener implements SeekBar.OnSeekBarChangeListener {
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress set from code arrives with fromUser false and is skipped, leaving lowPass as it
		// was.
		if (fromUser) {
			AppState.audioEngine.settings.lowPass = progress;
			EffectsPanel.lowPassTextView.setText("" + AppState.audioEngine.settings.lowPass);
			EffectsPanel.setValue(EffectsPanel.lowPassTextView, "" + AppState.audioEngine.settings.lowPass, EffectsPanel.lowPassSeekBar, AppState.audioEngine.settings.lowPass);
			EffectsPanel.updateEffectVisibility("lowpass");
		}
	}
}
