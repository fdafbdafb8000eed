package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class SecondDecrementClick implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Steps the depth down by one through addClamped with AppState.tremoloStep. The label, bar
		// and visibility are then refreshed.
		AppState.audioEngine.effects.alienwahDepth=
				EffectsPanel.addClamped(AppState.audioEngine.effects.alienwahDepth, -1, AppState.tremoloStep);
		EffectsPanel.updateLabelAndBar(EffectsPanel.alienwahDepthTextView,
				EffectsPanel.alienwahDepthFromProgress(AppState.audioEngine.effects.alienwahDepth)+"",
				EffectsPanel.alienwahDepthSeekBar,
				AppState.audioEngine.effects.alienwahDepth);
		EffectsPanel.updateEffectVisibility("alienwah");
	}
}
