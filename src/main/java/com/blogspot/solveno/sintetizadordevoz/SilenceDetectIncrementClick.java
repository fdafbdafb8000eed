package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class SilenceDetectIncrementClick implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Steps the threshold up by one through clampStep with AppState.silenceThresholdMax. The label
		// shows the converted value, and the bar shows the raw one.
		AppState.audioEngine.settings.silenceThreshold=
				EffectsPanel.clampStep(AppState.audioEngine.settings.silenceThreshold, 1, AppState.silenceThresholdMax);
		EffectsPanel.setValue(EffectsPanel.detectSilencesThresholdTextView,
				(int)EffectsPanel.silenceThresholdFromProgress(AppState.audioEngine.settings.silenceThreshold)+"",
				EffectsPanel.detectSilencesThresholdSeekBar,
				AppState.audioEngine.settings.silenceThreshold);
		EffectsPanel.updateEffectVisibility("detectsilences");
	}
}
