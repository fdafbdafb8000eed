/*
 * Clicks on the low-pass title go to EffectsPanel.lowPassToggle, so its own listener runs.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class LowPassTitleClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		EffectsPanel.lowPassToggle.performClick();
	}
}
