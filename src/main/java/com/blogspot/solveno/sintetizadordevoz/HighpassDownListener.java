package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class HighpassDownListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of -1 with AppState.speedMax as the bound; the bar and label read the stored
        // result.
        AppState.audioEngine.effect.highPass = EffectsPanel.addClamped(AppState.audioEngine.effect.highPass, -1, AppState.speedMax);
        EffectsPanel.updateLabelAndBar(EffectsPanel.highPassTextView, "" + AppState.audioEngine.effect.highPass, EffectsPanel.highPassSeekBar, AppState.audioEngine.effect.highPass);
        EffectsPanel.updateEffectVisibility("highpass");
    }
}
