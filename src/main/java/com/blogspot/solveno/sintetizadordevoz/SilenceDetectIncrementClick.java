package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class SilenceDetectIncrementClick implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Steps the threshold up by one through addClamped with AppState.echoDelay. The label
		// shows the converted value, and the bar shows the raw one.
		AppState.audioEngine.effects.silenceThreshold=
				EffectsPanel.addClamped(AppState.audioEngine.effects.silenceThreshold, 1, AppState.echoDelay);
		EffectsPanel.updateLabelAndBar(EffectsPanel.detectSilencesThresholdTextView,
				(int)EffectsPanel.silenceThresholdFromProgress(AppState.audioEngine.effects.silenceThreshold)+"",
				EffectsPanel.detectSilencesThresholdSeekBar,
				AppState.audioEngine.effects.silenceThreshold);
		EffectsPanel.updateEffectVisibility("detectsilences");
	}
}
