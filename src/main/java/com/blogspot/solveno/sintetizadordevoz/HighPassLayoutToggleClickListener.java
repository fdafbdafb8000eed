/*
 * Clicks on a high-pass toggle icon pass that image and EffectsPanel.highPassLayout to
 * EffectsPanel.updateToggleImage.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.widget.ImageView;

class HighPassLayoutToggleClickListener implements View.OnClickListener {
    public void onClick(View paramView) {
        EffectsPanel.updateToggleImage((ImageView) paramView, EffectsPanel.highPassLayout);
    }
}
