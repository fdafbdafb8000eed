package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class SpeedResetClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // AppState.speedDefault is the reset value, kept as raw progress; speedFromProgress gives
        // the shown text.
        AppState.audioEngine.settings.speed = AppState.speedDefault;
        EffectsPanel.setValue(EffectsPanel.speedTextView, "" + EffectsPanel.speedFromProgress(AppState.audioEngine.settings.speed), EffectsPanel.speedSeekBar, AppState.audioEngine.settings.speed);
        EffectsPanel.updateEffectVisibility("speed");
    }
}
