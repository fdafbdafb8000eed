package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class PitchUpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Steps the raw progress up one with AppState.maxBufferSize as limit; the label shows the
        // converted pitch.
        AppState.audioEngine.settings.pitch = EffectsPanel.addClamped(AppState.audioEngine.settings.pitch, 1, AppState.maxBufferSize);
        EffectsPanel.updateControl(EffectsPanel.pitchTextView, "" + EffectsPanel.pitchFromProgress(AppState.audioEngine.settings.pitch), EffectsPanel.pitchSeekBar, AppState.audioEngine.settings.pitch);
        EffectsPanel.updateEffectVisibility("pitch");
    }
}
