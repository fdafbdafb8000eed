/*
 * Applies a user drag on the wahwah offset bar. The raw progress is stored in the engine settings,
 * and the label shows wahwahOffsetFromProgress of it.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class WahwahOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Progress set from code is skipped, so only the user's drag changes the stored offset.
        if (fromUser) {
            AppState.audioEngine.settings.wahwahOffset = progress;
            EffectsPanel.wahwahOffsetTextView.setText("" + EffectsPanel.wahwahOffsetFromProgress(AppState.audioEngine.settings.wahwahOffset));
            EffectsPanel.setValue(EffectsPanel.wahwahOffsetTextView, "" + EffectsPanel.wahwahOffsetFromProgress(AppState.audioEngine.settings.wahwahOffset), EffectsPanel.wahwahOffsetSeekBar, AppState.audioEngine.settings.wahwahOffset);
            EffectsPanel.updateEffectVisibility("wahwah");
        }
    }

    /**
     * Touch start and stop need no work, because each change is applied as it happens.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
