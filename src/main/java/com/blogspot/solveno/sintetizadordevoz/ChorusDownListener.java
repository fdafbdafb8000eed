package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class ChorusDownListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of -1 on the raw progress with AppState.reverbDelay as the bound; the label shows
        // the converted value.
        AppState.audioEngine.effect.chorusModulation = EffectsPanel.addClamped(AppState.audioEngine.effect.chorusModulation, -1, AppState.reverbDelay);
        EffectsPanel.updateLabelAndBar(EffectsPanel.chorusModulationTextView, "" + EffectsPanel.chorusModulationValue(AppState.audioEngine.effect.chorusModulation), EffectsPanel.chorusModulationSeekBar, AppState.audioEngine.effect.chorusModulation);
        EffectsPanel.updateEffectVisibility("chorus");
    }
}
