/*
 * Clicks on the pitch title go to EffectsPanel.pitchToggle, so its own listener runs.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class PitchTitleClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        EffectsPanel.pitchToggle.performClick();
    }
}
