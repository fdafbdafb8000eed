package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class ThirdIncrementClick implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Steps the delay up by one through addClamped with AppState.vibratoDepth. The label, bar
		// and visibility are then refreshed.
		AppState.audioEngine.effects.alienwahDelay=
				EffectsPanel.addClamped(AppState.audioEngine.effects.alienwahDelay, 1, AppState.vibratoDepth);
		EffectsPanel.updateLabelAndBar(EffectsPanel.alienwahDelayTextView,
				EffectsPanel.alienwahDelayValue(AppState.audioEngine.effects.alienwahDelay)+"",
				EffectsPanel.alienwahDelaySeekBar,
				AppState.audioEngine.effects.alienwahDelay);
		EffectsPanel.updateEffectVisibility("alienwah");
	}
}
