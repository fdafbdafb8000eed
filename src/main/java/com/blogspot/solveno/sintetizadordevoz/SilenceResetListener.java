/*
 * Resets the silence detection threshold to its default. The label gets the converted value while
 * the seek bar gets the raw stored value, and then the visibility of that effect is refreshed.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class SilenceResetListener  implements View.OnClickListener {

	@Override
	public void onClick(final View v) {
		//reset detect silences values to default
		AppState.audioEngine.settings.silenceThreshold = AppState.silenceThresholdDefault;
		EffectsPanel.setValue(
				EffectsPanel.detectSilencesThresholdTextView, 
				(int)EffectsPanel.silenceThresholdFromProgress(
						AppState.audioEngine.settings.silenceThreshold)+"",
						EffectsPanel.detectSilencesThresholdSeekBar,
						AppState.audioEngine.settings.silenceThreshold);						
		EffectsPanel.updateEffectVisibility("detectsilences");
	}
}
