package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

// Forward the click to the detect silences toggle.
class DetectSilencesTitleClickListener implements View.OnClickListener {
	/**
	 * performClick runs the toggle's own listener, so both views share one behavior.
	 */
	public void onClick(final View v) {
		EffectsPanel.detectSilencesToggle.performClick();
	}
}
