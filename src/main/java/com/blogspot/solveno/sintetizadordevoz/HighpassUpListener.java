package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class HighpassUpListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of +1 with the same AppState.speedMax bound as the down button.
        AppState.audioEngine.effect.highPass = EffectsPanel.addClamped(AppState.audioEngine.effect.highPass, 1, AppState.speedMax);
        EffectsPanel.updateLabelAndBar(EffectsPanel.highPassTextView, "" + AppState.audioEngine.effect.highPass, EffectsPanel.highPassSeekBar, AppState.audioEngine.effect.highPass);
        EffectsPanel.updateEffectVisibility("highpass");
    }
}
