package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AlienwahIncrementClick implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Steps the frequency up by one through clampStep with AppState.alienwahFreqMax. The label,
		// bar and visibility are then refreshed.
		AppState.audioEngine.settings.alienwahFreq=
				EffectsPanel.clampStep(AppState.audioEngine.settings.alienwahFreq, 1, AppState.alienwahFreqMax);
		EffectsPanel.setValue(EffectsPanel.alienwahFreqTextView,
				EffectsPanel.alienwahFreqFromProgress(AppState.audioEngine.settings.alienwahFreq)+"",
				EffectsPanel.alienwahFreqSeekBar,
				AppState.audioEngine.settings.alienwahFreq);
		EffectsPanel.updateEffectVisibility("alienwah");
	}
}
