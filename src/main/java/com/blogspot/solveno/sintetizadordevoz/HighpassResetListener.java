package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class HighpassResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.speedMin, not a literal, so the default follows that constant.
        AppState.audioEngine.effect.highPass = AppState.speedMin;
        EffectsPanel.updateLabelAndBar(EffectsPanel.highPassTextView, "" + AppState.audioEngine.effect.highPass, EffectsPanel.highPassSeekBar, AppState.audioEngine.effect.highPass);
        EffectsPanel.updateEffectVisibility("highpass");
    }
}
