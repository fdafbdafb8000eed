package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class ThirdResetClick implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Sets the delay to AppState.vibratoMin, then refreshes label, bar and visibility like the
		// step buttons.
		AppState.audioEngine.effects.alienwahDelay=AppState.vibratoMin;
		EffectsPanel.updateLabelAndBar(EffectsPanel.alienwahDelayTextView,
				EffectsPanel.alienwahDelayValue(AppState.audioEngine.effects.alienwahDelay)+"",
				EffectsPanel.alienwahDelaySeekBar,
				AppState.audioEngine.effects.alienwahDelay);
		EffectsPanel.updateEffectVisibility("alienwah");
	}
}
