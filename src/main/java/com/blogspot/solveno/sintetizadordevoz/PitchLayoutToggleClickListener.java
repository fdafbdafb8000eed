/*
 * Clicks on a pitch toggle icon pass that image and EffectsPanel.pitchLayout to
 * EffectsPanel.updateToggleImage.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.widget.ImageView;

class PitchLayoutToggleClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        EffectsPanel.updateToggleImage((ImageView) v, EffectsPanel.pitchLayout);
    }
}
