/*
 * Clicks on a revert toggle icon pass that image and EffectsPanel.revertLayout to
 * EffectsPanel.updateToggleImage.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.widget.ImageView;

class RevertLayoutToggleClickListener implements View.OnClickListener {
    public void onClick(View paramView) {
        EffectsPanel.updateToggleImage((ImageView) paramView, EffectsPanel.revertLayout);
    }
}
