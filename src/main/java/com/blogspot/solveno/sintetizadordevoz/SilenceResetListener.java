package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class SilenceResetListener  implements View.OnClickListener {

	@Override
	public void onClick(final View v) {
		//reset detect silences values to default
		AppState.audioEngine.effect.silenceThreshold = AppState.echoMin;
		// The label shows the converted threshold while the seek bar takes the raw stored value.
		EffectsPanel.updateLabelAndBar(
				EffectsPanel.detectSilencesThresholdTextView, 
				(int)EffectsPanel.silenceThresholdFromProgress(
						AppState.audioEngine.effect.silenceThreshold)+"",
						EffectsPanel.detectSilencesThresholdSeekBar,
						AppState.audioEngine.effect.silenceThreshold);						
		// Refresh the detect silences effect after the reset.
		EffectsPanel.updateEffectVisibility("detectsilences");
	}
}
