/*
 * Moves the alienwah frequency with the seek bar: the raw progress is stored in the settings, the
 * label shows the value converted by alienwahFreqFromProgress, and effect visibility is refreshed.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class AlienwahSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress set from code arrives with fromUser false and is ignored, so only drags change
		// the setting.
		if (fromUser) {
			AppState.audioEngine.settings.alienwahFreq=progress;
			EffectsPanel.alienwahFreqTextView.setText(
					EffectsPanel.alienwahFreqFromProgress(AppState.audioEngine.settings.alienwahFreq)+"");
			EffectsPanel.setValue(EffectsPanel.alienwahFreqTextView,
					EffectsPanel.alienwahFreqFromProgress(AppState.audioEngine.settings.alienwahFreq)+"",
					EffectsPanel.alienwahFreqSeekBar,
					AppState.audioEngine.settings.alienwahFreq);
			EffectsPanel.updateEffectVisibility("alienwah");
		}
	}
}
