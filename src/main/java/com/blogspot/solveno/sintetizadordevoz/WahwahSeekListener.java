package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class WahwahSeekListener implements SeekBar.OnSeekBarChangeListener {
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Ignores progress set from code (fromUser false); only touches write wahwahSpeed.
        if (fromUser) {
            AppState.audioEngine.effect.wahwahSpeed = progress;
            // Stores the raw progress; the label shows wahwahSpeedFromProgress of it, and the bar
            // shows the raw value.
            EffectsPanel.wahwahSpeedTextView.setText("" + EffectsPanel.wahwahSpeedFromProgress(AppState.audioEngine.effect.wahwahSpeed));
            EffectsPanel.updateLabelAndBar(EffectsPanel.wahwahSpeedTextView, "" + EffectsPanel.wahwahSpeedFromProgress(AppState.audioEngine.effect.wahwahSpeed), EffectsPanel.wahwahSpeedSeekBar, AppState.audioEngine.effect.wahwahSpeed);
            EffectsPanel.updateEffectVisibility("wahwah");
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
