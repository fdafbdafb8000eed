package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AlienwahDelayDecrementClick implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Steps the delay down by one through clampStep with AppState.alienwahDelayMax. The label,
		// bar and visibility are then refreshed.
		AppState.audioEngine.settings.alienwahDelay=
				EffectsPanel.clampStep(AppState.audioEngine.settings.alienwahDelay, -1, AppState.alienwahDelayMax);
		EffectsPanel.setValue(EffectsPanel.alienwahDelayTextView,
				EffectsPanel.alienwahDelayValue(AppState.audioEngine.settings.alienwahDelay)+"",
				EffectsPanel.alienwahDelaySeekBar,
				AppState.audioEngine.settings.alienwahDelay);
		EffectsPanel.updateEffectVisibility("alienwah");
	}
}
