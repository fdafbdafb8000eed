package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class ChorusResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.reverbMin as raw progress; the label shows it converted through
        // chorusModulationValue.
        AppState.audioEngine.effect.chorusModulation = AppState.reverbMin;
        EffectsPanel.updateLabelAndBar(EffectsPanel.chorusModulationTextView, "" + EffectsPanel.chorusModulationValue(AppState.audioEngine.effect.chorusModulation),
                EffectsPanel.chorusModulationSeekBar, AppState.audioEngine.effect.chorusModulation);
        EffectsPanel.updateEffectVisibility("chorus");
    }
}
