/*
 * Hands the clicked toggle image and the amplitude layout to EffectsPanel.updateToggleImage.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.widget.ImageView;

class AmplitudeLayoutToggleClickListener implements View.OnClickListener {
    public void onClick(View paramView) {
        EffectsPanel.updateToggleImage((ImageView) paramView, EffectsPanel.amplitudeLayout);
    }
}
