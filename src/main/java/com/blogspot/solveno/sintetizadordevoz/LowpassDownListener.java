package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class LowpassDownListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of -1 with AppState.lowPassMax as the bound; the field is stored before the display
        // reads it.
        AppState.audioEngine.settings.lowPass = EffectsPanel.clampStep(AppState.audioEngine.settings.lowPass, -1, AppState.lowPassMax);
        EffectsPanel.setValue(EffectsPanel.lowPassTextView, "" + AppState.audioEngine.settings.lowPass, EffectsPanel.lowPassSeekBar, AppState.audioEngine.settings.lowPass);
        EffectsPanel.updateEffectVisibility("lowpass");
    }
}
