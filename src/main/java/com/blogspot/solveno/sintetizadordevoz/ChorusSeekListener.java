package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class ChorusSeekListener implements SeekBar.OnSeekBarChangeListener {
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Touch-only guard: progress set from code has fromUser false and is ignored.
        if (fromUser) {
            AppState.audioEngine.effect.chorusModulation = progress;
            // The field keeps the raw progress; the label shows chorusModulationValue of it
            // instead.
            EffectsPanel.chorusModulationTextView.setText("" + EffectsPanel.chorusModulationValue(AppState.audioEngine.effect.chorusModulation));
            EffectsPanel.updateLabelAndBar(EffectsPanel.chorusModulationTextView, "" + EffectsPanel
                    .chorusModulationValue(AppState.audioEngine.effect.chorusModulation), EffectsPanel
                    .chorusModulationSeekBar, AppState.audioEngine.effect.chorusModulation);
            EffectsPanel.updateEffectVisibility("chorus");
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
