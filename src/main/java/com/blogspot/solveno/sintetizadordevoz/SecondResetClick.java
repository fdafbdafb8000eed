package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class SecondResetClick implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Sets the depth to AppState.tremoloMin, then refreshes label, bar and visibility like the
		// step buttons.
		AppState.audioEngine.effects.alienwahDepth=AppState.tremoloMin;
		EffectsPanel.updateLabelAndBar(EffectsPanel.alienwahDepthTextView,
				EffectsPanel.alienwahDepthFromProgress(AppState.audioEngine.effects.alienwahDepth)+"",
				EffectsPanel.alienwahDepthSeekBar,
				AppState.audioEngine.effects.alienwahDepth);
		EffectsPanel.updateEffectVisibility("alienwah");
	}
}
