package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AlienwahResetClick implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Sets the frequency to AppState.alienwahFreqDefault, then refreshes label, bar and visibility like
		// the step buttons.
		AppState.audioEngine.settings.alienwahFreq=AppState.alienwahFreqDefault;
		EffectsPanel.setValue(EffectsPanel.alienwahFreqTextView,
				EffectsPanel.alienwahFreqFromProgress(AppState.audioEngine.settings.alienwahFreq)+"",
				EffectsPanel.alienwahFreqSeekBar,
				AppState.audioEngine.settings.alienwahFreq);
		EffectsPanel.updateEffectVisibility("alienwah");
	}
}
