package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AlienwahDelayResetClick implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Sets the delay to AppState.alienwahDelayDefault, then refreshes label, bar and visibility like the
		// step buttons.
		AppState.audioEngine.settings.alienwahDelay=AppState.alienwahDelayDefault;
		EffectsPanel.setValue(EffectsPanel.alienwahDelayTextView,
				EffectsPanel.alienwahDelayValue(AppState.audioEngine.settings.alienwahDelay)+"",
				EffectsPanel.alienwahDelaySeekBar,
				AppState.audioEngine.settings.alienwahDelay);
		EffectsPanel.updateEffectVisibility("alienwah");
	}
}
