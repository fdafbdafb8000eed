/*
 * Clicks EffectsPanel.volumeToggle, so the title acts as the volume toggle.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class VolumeTitleClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		EffectsPanel.volumeToggle.performClick();
	}
}
