/*
 * Clicks on the revert title go to EffectsPanel.revertToggle, so its own listener runs.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class RevertTitleClickListener implements View.OnClickListener {
    public void onClick(View paramView) {
        EffectsPanel.revertToggle.performClick();
    }
}
