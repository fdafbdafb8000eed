package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

/**
 * Restores the volume factor to AppState.volumeFactorDefault and refreshes the label, the bar and the
 * "volume" visibility.
 */
class VolumeFactorResetClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AppState.audioEngine.settings.volumeFactor = AppState.volumeFactorDefault;
        EffectsPanel.setValue(EffectsPanel.volumeFactorTextView, "" + AppState.audioEngine.settings.volumeFactor, EffectsPanel.volumeFactorSeekBar, AppState.audioEngine.settings.volumeFactor);
        EffectsPanel.updateEffectVisibility("volume");
    }
}
