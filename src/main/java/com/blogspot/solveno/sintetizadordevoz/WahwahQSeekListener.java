package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class WahwahQSeekListener implements SeekBar.OnSeekBarChangeListener {
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Progress set from code has fromUser false and is skipped; only touches write
        // wahwahOffset.
        if (fromUser) {
            AppState.audioEngine.effect.wahwahOffset = progress;
            // The raw progress is stored; the label shows wahwahOffsetFromProgress of it.
            EffectsPanel.wahwahOffsetTextView.setText("" + EffectsPanel.wahwahOffsetFromProgress(AppState.audioEngine.effect.wahwahOffset));
            EffectsPanel.updateLabelAndBar(EffectsPanel.wahwahOffsetTextView, "" + EffectsPanel.wahwahOffsetFromProgress(AppState.audioEngine.effect.wahwahOffset), EffectsPanel.wahwahOffsetSeekBar, AppState.audioEngine.effect.wahwahOffset);
            EffectsPanel.updateEffectVisibility("wahwah");
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
