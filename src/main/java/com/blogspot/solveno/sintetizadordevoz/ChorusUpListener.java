package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class ChorusUpListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of +1 with the same AppState.chorusModulationMax bound; the label shows the converted
        // value, the bar the raw one.
        AppState.audioEngine.settings.chorusModulation = EffectsPanel.clampStep(AppState.audioEngine.settings.chorusModulation, 1, AppState.chorusModulationMax);
        EffectsPanel.setValue(EffectsPanel.chorusModulationTextView, "" + EffectsPanel.chorusModulationValue(AppState.audioEngine.settings.chorusModulation), EffectsPanel.chorusModulationSeekBar, AppState.audioEngine.settings.chorusModulation);
        EffectsPanel.updateEffectVisibility("chorus");
    }
}
