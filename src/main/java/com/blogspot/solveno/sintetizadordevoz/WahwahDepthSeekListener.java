/*
 * Stores a dragged wah-wah depth seek bar position as raw progress, shows it in the label
 * converted through wahwahDepthFromProgress, and then updates visibility for the "wahwah" effect.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class WahwahDepthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only drags are applied; progress set from code leaves the setting unchanged.
        if (fromUser) {
            AppState.audioEngine.settings.wahwahDepth = progress;
            EffectsPanel.wahwahDepthTextView.setText("" + EffectsPanel.wahwahDepthFromProgress(AppState.audioEngine.settings.wahwahDepth));
            EffectsPanel.setValue(EffectsPanel.wahwahDepthTextView, "" + EffectsPanel.wahwahDepthFromProgress(AppState.audioEngine.settings.wahwahDepth), EffectsPanel.wahwahDepthSeekBar, AppState.audioEngine.settings.wahwahDepth);
            EffectsPanel.updateEffectVisibility("wahwah");
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
