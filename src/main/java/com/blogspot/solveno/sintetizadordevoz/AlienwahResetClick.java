package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AlienwahResetClick implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Sets the frequency to AppState.flangerMin, then refreshes label, bar and visibility like
		// the step buttons.
		AppState.audioEngine.effects.alienwahFreq=AppState.flangerMin;
		EffectsPanel.updateLabelAndBar(EffectsPanel.alienwahFreqTextView,
				EffectsPanel.alienwahFreqFromProgress(AppState.audioEngine.effects.alienwahFreq)+"",
				EffectsPanel.alienwahFreqSeekBar,
				AppState.audioEngine.effects.alienwahFreq);
		EffectsPanel.updateEffectVisibility("alienwah");
	}
}
