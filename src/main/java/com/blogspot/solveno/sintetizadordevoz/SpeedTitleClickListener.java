package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class SpeedTitleClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Clicks the speed toggle so this view acts as that toggle.
        EffectsPanel.speedToggle.performClick();
    }
}
