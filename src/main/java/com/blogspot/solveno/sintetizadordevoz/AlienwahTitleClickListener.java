/*
 * Clicking the alienwah title acts as a click on its toggle.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AlienwahTitleClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		EffectsPanel.alienwahToggle.performClick();
	}
}
