package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class ChorusDepthResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.chorusMin as raw progress; the label shows it through
        // chorusVoicesValue.
        AppState.audioEngine.effect.chorusVoices = AppState.chorusMin;
        EffectsPanel.updateLabelAndBar(EffectsPanel.chorusVoicesTextView, "" + EffectsPanel.chorusVoicesValue(AppState.audioEngine.effect.chorusVoices),
                EffectsPanel.chorusVoicesSeekBar, AppState.audioEngine.effect.chorusVoices);
        EffectsPanel.updateEffectVisibility("chorus");
    }
}
