/*
 * Applies a user drag on the wahwah resonance bar. The raw progress is stored in the engine
 * settings, and the label shows wahwahResFromProgress of it.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class WahwahResSeekListener implements SeekBar.OnSeekBarChangeListener {
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Progress set from code is skipped, so only the user's drag changes the stored value.
        if (fromUser) {
            AppState.audioEngine.settings.wahwahRes = progress;
            EffectsPanel.wahwahResTextView.setText("" + EffectsPanel.wahwahResFromProgress(AppState.audioEngine.settings.wahwahRes));
            EffectsPanel.setValue(EffectsPanel.wahwahResTextView, "" + EffectsPanel.wahwahResFromProgress(AppState.audioEngine.settings.wahwahRes), EffectsPanel.wahwahResSeekBar, AppState.audioEngine.settings.wahwahRes);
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
