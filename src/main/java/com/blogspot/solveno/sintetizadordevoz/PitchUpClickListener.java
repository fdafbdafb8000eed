package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class PitchUpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Steps the raw progress up one with AppState.pitchMax as limit; the label shows the
        // converted pitch.
        AppState.audioEngine.settings.pitch = EffectsPanel.clampStep(AppState.audioEngine.settings.pitch, 1, AppState.pitchMax);
        EffectsPanel.setValue(EffectsPanel.pitchTextView, "" + EffectsPanel.pitchFromProgress(AppState.audioEngine.settings.pitch), EffectsPanel.pitchSeekBar, AppState.audioEngine.settings.pitch);
        EffectsPanel.updateEffectVisibility("pitch");
    }
}
