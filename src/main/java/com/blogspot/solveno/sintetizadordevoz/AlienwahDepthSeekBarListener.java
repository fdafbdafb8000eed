/*
 * Writes the dragged alienwah depth bar position straight into the settings as raw progress. The
 * label shows it converted by alienwahDepthFromProgress, and the effect's visibility is refreshed.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class AlienwahDepthSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			// Only the raw progress is stored, and applyEffectChain converts it again when the
			// effect is applied.
			AppState.audioEngine.settings.alienwahDepth=progress;
			EffectsPanel.alienwahDepthTextView.setText(
					EffectsPanel.alienwahDepthFromProgress(AppState.audioEngine.settings.alienwahDepth)+"");
			EffectsPanel.setValue(EffectsPanel.alienwahDepthTextView,
					EffectsPanel.alienwahDepthFromProgress(AppState.audioEngine.settings.alienwahDepth)+"",
					EffectsPanel.alienwahDepthSeekBar,
					AppState.audioEngine.settings.alienwahDepth);
			EffectsPanel.updateEffectVisibility("alienwah");
		}
	}
}
