package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class HighpassResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.highPassDefault, not a literal, so the default follows that constant.
        AppState.audioEngine.settings.highPass = AppState.highPassDefault;
        EffectsPanel.setValue(EffectsPanel.highPassTextView, "" + AppState.audioEngine.settings.highPass, EffectsPanel.highPassSeekBar, AppState.audioEngine.settings.highPass);
        EffectsPanel.updateEffectVisibility("highpass");
    }
}
