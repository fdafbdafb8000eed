/*
 * Resets the chorus modulation setting on click, shows the converted value in the label and the
 * raw value on the seek bar, and then updates visibility for the "chorus" effect.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class ChorusResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.chorusModulationDefault as raw progress; the label shows it converted through
        // chorusModulationValue.
        AppState.audioEngine.settings.chorusModulation = AppState.chorusModulationDefault;
        EffectsPanel.setValue(EffectsPanel.chorusModulationTextView, "" + EffectsPanel.chorusModulationValue(AppState.audioEngine.settings.chorusModulation),
                EffectsPanel.chorusModulationSeekBar, AppState.audioEngine.settings.chorusModulation);
        EffectsPanel.updateEffectVisibility("chorus");
    }
}
