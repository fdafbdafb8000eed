package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class SilenceDecrementListener  implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		// Steps the stored threshold down by one; clampStep bounds the result, with
		// AppState.silenceThresholdMax passed as the limit.
		AppState.audioEngine.settings.silenceThreshold = EffectsPanel.clampStep(
				AppState.audioEngine.settings.silenceThreshold, -1, AppState.silenceThresholdMax);
		//update text and seekbar
		EffectsPanel.setValue(EffectsPanel.detectSilencesThresholdTextView,
				(int)EffectsPanel.silenceThresholdFromProgress(
						AppState.audioEngine.settings.silenceThreshold)+"",
						EffectsPanel.detectSilencesThresholdSeekBar,
						AppState.audioEngine.settings.silenceThreshold);						
		// Refresh the detect silences effect after each step.
		EffectsPanel.updateEffectVisibility("detectsilences");
	}
}
