package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AlienwahDepthDecrementClick implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Steps the depth down by one through clampStep with AppState.alienwahDepthMax. The label, bar
		// and visibility are then refreshed.
		AppState.audioEngine.settings.alienwahDepth=
				EffectsPanel.clampStep(AppState.audioEngine.settings.alienwahDepth, -1, AppState.alienwahDepthMax);
		EffectsPanel.setValue(EffectsPanel.alienwahDepthTextView,
				EffectsPanel.alienwahDepthFromProgress(AppState.audioEngine.settings.alienwahDepth)+"",
				EffectsPanel.alienwahDepthSeekBar,
				AppState.audioEngine.settings.alienwahDepth);
		EffectsPanel.updateEffectVisibility("alienwah");
	}
}
