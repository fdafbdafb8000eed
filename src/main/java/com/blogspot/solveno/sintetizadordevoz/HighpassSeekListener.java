/*
 * Writes a dragged high-pass seek bar position straight into the engine settings, echoes it
 * unconverted to the label and bar, and then updates visibility for the "highpass" effect.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class HighpassSeekListener implements SeekBar.OnSeekBarChangeListener {
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Progress changes made from code skip this block and leave the setting untouched.
        if (fromUser) {
            AppState.audioEngine.settings.highPass = progress;
            EffectsPanel.highPassTextView.setText("" + AppState.audioEngine.settings.highPass);
            EffectsPanel.setValue(EffectsPanel.highPassTextView, "" + AppState.audioEngine.settings.highPass, EffectsPanel.highPassSeekBar, AppState.audioEngine.settings.highPass);
            EffectsPanel.updateEffectVisibility("highpass");
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
