package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class LowpassUpListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of +1 with the same AppState.lowPassMax bound; the label and bar both show the raw
        // value.
        AppState.audioEngine.settings.lowPass = EffectsPanel.clampStep(AppState.audioEngine.settings.lowPass, 1, AppState.lowPassMax);
        EffectsPanel.setValue(EffectsPanel.lowPassTextView, "" + AppState.audioEngine.settings.lowPass, EffectsPanel.lowPassSeekBar, AppState.audioEngine.settings.lowPass);
        EffectsPanel.updateEffectVisibility("lowpass");
    }
}
