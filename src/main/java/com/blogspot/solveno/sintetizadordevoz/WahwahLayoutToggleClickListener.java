/*
 * Passes the clicked ImageView and EffectsPanel.wahwahLayout to updateToggleImage; any other view
 * type throws.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.widget.ImageView;

class WahwahLayoutToggleClickListener implements View.OnClickListener {
    public void onClick(View paramView) {
        EffectsPanel.updateToggleImage((ImageView) paramView, EffectsPanel.wahwahLayout);
    }
}
