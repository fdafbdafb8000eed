/*
 * Click handler for the low-pass reset control; the default is passed to setValue both as label
 * text and as the lowPassSeekBar position.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class LowpassResetClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		// Resets lowPass to AppState.lowPassDefault and refreshes the "lowpass" controls.
		AppState.audioEngine.settings.lowPass = AppState.lowPassDefault;
		EffectsPanel.setValue(EffectsPanel.lowPassTextView, "" + AppState.audioEngine.settings.lowPass, EffectsPanel.lowPassSeekBar, AppState.audioEngine.settings.lowPass);
		EffectsPanel.updateEffectVisibility("lowpass");
	}
}
