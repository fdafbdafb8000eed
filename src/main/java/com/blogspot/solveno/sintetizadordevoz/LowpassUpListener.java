package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class LowpassUpListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of +1 with the same AppState.pitchMax bound; the label and bar both show the raw
        // value.
        AppState.audioEngine.effect.lowPass = EffectsPanel.addClamped(AppState.audioEngine.effect.lowPass, 1, AppState.pitchMax);
        EffectsPanel.updateLabelAndBar(EffectsPanel.lowPassTextView, "" + AppState.audioEngine.effect.lowPass, EffectsPanel.lowPassSeekBar, AppState.audioEngine.effect.lowPass);
        EffectsPanel.updateEffectVisibility("lowpass");
    }
}
