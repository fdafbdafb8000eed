/*
 * Stores a dragged wah-wah speed seek bar position as raw progress, shows it in the label
 * converted through wahwahSpeedFromProgress, and then updates visibility for the "wahwah" effect.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class WahwahSeekListener implements SeekBar.OnSeekBarChangeListener {
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Progress changes made from code are ignored, so only a drag writes the speed setting.
        if (fromUser) {
            AppState.audioEngine.settings.wahwahSpeed = progress;
            EffectsPanel.wahwahSpeedTextView.setText("" + EffectsPanel.wahwahSpeedFromProgress(AppState.audioEngine.settings.wahwahSpeed));
            EffectsPanel.setValue(EffectsPanel.wahwahSpeedTextView, "" + EffectsPanel.wahwahSpeedFromProgress(AppState.audioEngine.settings.wahwahSpeed), EffectsPanel.wahwahSpeedSeekBar, AppState.audioEngine.settings.wahwahSpeed);
            EffectsPanel.updateEffectVisibility("wahwah");
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
