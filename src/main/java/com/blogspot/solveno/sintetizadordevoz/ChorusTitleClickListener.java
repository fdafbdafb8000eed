/*
 * Clicking the chorus title acts as a click on its toggle.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class ChorusTitleClickListener implements View.OnClickListener {
    public void onClick(View paramView) {
        EffectsPanel.chorusToggle.performClick();
    }
}
