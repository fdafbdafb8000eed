/*
 * Clicks on a detect-silences toggle icon pass that image and EffectsPanel.detectSilencesLayout to
 * EffectsPanel.updateToggleImage.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.widget.ImageView;

class DetectSilencesLayoutToggleClickListener implements View.OnClickListener {

	@Override
	public void onClick(final View v) {
		EffectsPanel.updateToggleImage((ImageView)v, EffectsPanel.detectSilencesLayout);
	}
}
