/*
 * Maps the check box to removeSilences, 1 when checked and 0 when not, then refreshes the
 * silence-detection controls.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.CompoundButton;

class SilenceDetectCheckListener implements CompoundButton.OnCheckedChangeListener {

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			AppState.audioEngine.settings.removeSilences=1;
		}
		else {
			AppState.audioEngine.settings.removeSilences=0;
		}
		EffectsPanel.updateEffectVisibility("detectsilences");
	}
}
