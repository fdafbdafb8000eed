package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AlienwahIncrementClick implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Steps the frequency up by one through addClamped with AppState.flangerDelay. The label,
		// bar and visibility are then refreshed.
		AppState.audioEngine.effects.alienwahFreq=
				EffectsPanel.addClamped(AppState.audioEngine.effects.alienwahFreq, 1, AppState.flangerDelay);
		EffectsPanel.updateLabelAndBar(EffectsPanel.alienwahFreqTextView,
				EffectsPanel.alienwahFreqFromProgress(AppState.audioEngine.effects.alienwahFreq)+"",
				EffectsPanel.alienwahFreqSeekBar,
				AppState.audioEngine.effects.alienwahFreq);
		EffectsPanel.updateEffectVisibility("alienwah");
	}
}
