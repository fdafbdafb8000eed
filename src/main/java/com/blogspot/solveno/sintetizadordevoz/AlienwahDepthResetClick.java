package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AlienwahDepthResetClick implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Sets the depth to AppState.alienwahDepthDefault, then refreshes label, bar and visibility like the
		// step buttons.
		AppState.audioEngine.settings.alienwahDepth=AppState.alienwahDepthDefault;
		EffectsPanel.setValue(EffectsPanel.alienwahDepthTextView,
				EffectsPanel.alienwahDepthFromProgress(AppState.audioEngine.settings.alienwahDepth)+"",
				EffectsPanel.alienwahDepthSeekBar,
				AppState.audioEngine.settings.alienwahDepth);
		EffectsPanel.updateEffectVisibility("alienwah");
	}
}
