package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class LowpassDownListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of -1 with AppState.pitchMax as the bound; the field is stored before the display
        // reads it.
        AppState.audioEngine.effect.lowPass = EffectsPanel.addClamped(AppState.audioEngine.effect.lowPass, -1, AppState.pitchMax);
        EffectsPanel.updateLabelAndBar(EffectsPanel.lowPassTextView, "" + AppState.audioEngine.effect.lowPass, EffectsPanel.lowPassSeekBar, AppState.audioEngine.effect.lowPass);
        EffectsPanel.updateEffectVisibility("lowpass");
    }
}
