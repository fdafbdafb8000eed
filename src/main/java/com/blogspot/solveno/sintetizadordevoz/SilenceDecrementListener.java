package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class SilenceDecrementListener  implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		// Steps the stored threshold down by one; addClamped bounds the result, with
		// AppState.echoDelay passed as the limit.
		AppState.audioEngine.effect.silenceThreshold = EffectsPanel.addClamped(
				AppState.audioEngine.effect.silenceThreshold, -1, AppState.echoDelay);
		//update text and seekbar
		EffectsPanel.updateLabelAndBar(EffectsPanel.detectSilencesThresholdTextView,
				(int)EffectsPanel.silenceThresholdFromProgress(
						AppState.audioEngine.effect.silenceThreshold)+"",
						EffectsPanel.detectSilencesThresholdSeekBar,
						AppState.audioEngine.effect.silenceThreshold);						
		// Refresh the detect silences effect after each step.
		EffectsPanel.updateEffectVisibility("detectsilences");
	}
}
