package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class SpeedUpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Steps raw speed up one with AppState.speedMax as limit; the label shows
        // speedFromProgress of it.
        AppState.audioEngine.settings.speed = EffectsPanel.clampStep(AppState.audioEngine.settings.speed, 1, AppState.speedMax);
        EffectsPanel.setValue(EffectsPanel.speedTextView, "" + EffectsPanel.speedFromProgress(AppState.audioEngine.settings.speed), EffectsPanel.speedSeekBar, AppState.audioEngine.settings.speed);
        EffectsPanel.updateEffectVisibility("speed");
    }
}
