/*
 * Clicking the amplitude title acts as a click on its toggle.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AmplitudeTitleClickListener implements View.OnClickListener {
    public void onClick(View paramView) {
        EffectsPanel.amplitudeToggle.performClick();
    }
}
