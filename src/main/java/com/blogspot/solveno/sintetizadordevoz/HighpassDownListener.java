package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class HighpassDownListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of -1 with AppState.highPassMax as the bound; the bar and label read the stored
        // result.
        AppState.audioEngine.settings.highPass = EffectsPanel.clampStep(AppState.audioEngine.settings.highPass, -1, AppState.highPassMax);
        EffectsPanel.setValue(EffectsPanel.highPassTextView, "" + AppState.audioEngine.settings.highPass, EffectsPanel.highPassSeekBar, AppState.audioEngine.settings.highPass);
        EffectsPanel.updateEffectVisibility("highpass");
    }
}
