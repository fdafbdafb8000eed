/*
 * Applies a user drag on the volume factor bar to the engine settings, then refreshes the label,
 * the bar and the volume section's visibility.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class VolumeFactorSeekListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code is skipped, so only a drag changes the factor, and the value is
        // stored unscaled.
        if (fromUser) {
            AppState.audioEngine.settings.volumeFactor = progress;
            EffectsPanel.volumeFactorTextView.setText("" + AppState.audioEngine.settings.volumeFactor);
            EffectsPanel.setValue(EffectsPanel.volumeFactorTextView, "" + AppState.audioEngine.settings.volumeFactor, EffectsPanel.volumeFactorSeekBar, AppState.audioEngine.settings.volumeFactor);
            EffectsPanel.updateEffectVisibility("volume");
        }
    }
}
