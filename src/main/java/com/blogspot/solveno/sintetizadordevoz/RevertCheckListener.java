/*
 * Copies the revert checkbox into the audio settings as 1 or 0, then refreshes the display of the
 * revert effect.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.CompoundButton;

class RevertCheckListener implements CompoundButton.OnCheckedChangeListener {
		
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			AppState.audioEngine.settings.revert = 1;			
		}
		else {
			AppState.audioEngine.settings.revert = 0;
		}
		EffectsPanel.updateEffectVisibility("revert");
	}
}
