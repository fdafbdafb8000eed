package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class PitchResetClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // AppState.pitchDefault is the reset value, kept as raw progress; the label shows it
        // through pitchFromProgress.
        AppState.audioEngine.settings.pitch = AppState.pitchDefault;
        EffectsPanel.setValue(EffectsPanel.pitchTextView, "" + EffectsPanel.pitchFromProgress(AppState.audioEngine.settings.pitch), EffectsPanel.pitchSeekBar, AppState.audioEngine.settings.pitch);
        EffectsPanel.updateEffectVisibility("pitch");
    }
}
