/*
 * Copies a dragged seek bar position into the engine's amplitudePeriod setting, then refreshes the
 * label and bar through EffectsPanel.setValue and updates visibility for the "amplitude" effect.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class AmplitudeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Progress set from code is skipped, so the handler does not write the setting again when
        // this same bar is passed back to setValue.
        if (fromUser) {
            AppState.audioEngine.settings.amplitudePeriod = progress;
            EffectsPanel.amplitudePeriodTextView.setText("" + AppState.audioEngine.settings.amplitudePeriod);
            EffectsPanel.setValue(EffectsPanel.amplitudePeriodTextView, "" + AppState.audioEngine.settings.amplitudePeriod, EffectsPanel.amplitudePeriodSeekBar, AppState.audioEngine.settings.amplitudePeriod);
            EffectsPanel.updateEffectVisibility("amplitude");
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
