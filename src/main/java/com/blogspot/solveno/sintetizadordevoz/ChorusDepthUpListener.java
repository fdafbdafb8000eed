package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class ChorusDepthUpListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of +1 with the same AppState.reverbStep bound; the label shows the converted value.
        AppState.audioEngine.effect.chorusVoices = EffectsPanel.addClamped(AppState.audioEngine.effect.chorusVoices, 1, AppState.reverbStep);
        EffectsPanel.updateLabelAndBar(EffectsPanel.chorusVoicesTextView, "" + EffectsPanel.chorusVoicesValue(AppState.audioEngine.effect.chorusVoices), EffectsPanel.chorusVoicesSeekBar, AppState.audioEngine.effect.chorusVoices);
        EffectsPanel.updateEffectVisibility("chorus");
    }
}
