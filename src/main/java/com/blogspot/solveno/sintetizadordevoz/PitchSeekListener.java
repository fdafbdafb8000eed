/*
 * Stores a user-moved pitch bar position in the pitch setting as raw progress. The label shows
 * EffectsPanel.pitchFromProgress of that progress rather than the raw number, and the "pitch"
 * effect view is then refreshed.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class PitchSeekListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made from code have fromUser false and are ignored.
        if (fromUser) {
            // Only raw progress is stored; it is converted solely for display.
            AppState.audioEngine.settings.pitch = progress;
            EffectsPanel.pitchTextView.setText("" + EffectsPanel.pitchFromProgress(AppState.audioEngine.settings.pitch));
            EffectsPanel.setValue(EffectsPanel.pitchTextView, "" + EffectsPanel.pitchFromProgress(AppState.audioEngine.settings.pitch), EffectsPanel.pitchSeekBar, AppState.audioEngine.settings.pitch);
            EffectsPanel.updateEffectVisibility("pitch");
        }
    }
}
