/*
 * Passes the clicked toggle image and the alienwah layout to EffectsPanel.updateToggleImage.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.widget.ImageView;

class AlienwahLayoutToggleClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		EffectsPanel.updateToggleImage((ImageView)v, EffectsPanel.alienwahLayout);
	}
}
