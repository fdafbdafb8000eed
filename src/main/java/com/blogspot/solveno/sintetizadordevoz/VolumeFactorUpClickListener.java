package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class VolumeFactorUpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Steps the factor up by one with AppState.volumeFactorMax as the limit, then refreshes label
        // and bar.
        AppState.audioEngine.settings.volumeFactor = EffectsPanel.clampStep(AppState.audioEngine.settings.volumeFactor, 1, AppState.volumeFactorMax);
        EffectsPanel.setValue(EffectsPanel.volumeFactorTextView, "" + AppState.audioEngine.settings.volumeFactor, EffectsPanel.volumeFactorSeekBar, AppState.audioEngine.settings.volumeFactor);
        EffectsPanel.updateEffectVisibility("volume");
    }
}
