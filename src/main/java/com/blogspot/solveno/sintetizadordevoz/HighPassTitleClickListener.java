/*
 * Clicks on the high-pass title go to EffectsPanel.highPassToggle, so its own listener runs.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class HighPassTitleClickListener implements View.OnClickListener {
    public void onClick(View paramView) {
        EffectsPanel.highPassToggle.performClick();
    }
}
