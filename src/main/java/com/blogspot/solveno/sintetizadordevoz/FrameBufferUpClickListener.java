package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class FrameBufferUpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Steps frame buffer up one with AppState.frameBufferMax as limit, then refreshes label and
        // bar.
        AppState.audioEngine.settings.frameBuffer = EffectsPanel.clampStep(AppState.audioEngine.settings.frameBuffer, 1, AppState.frameBufferMax);
        EffectsPanel.setValue(EffectsPanel.frameBufferTextView, "" + AppState.audioEngine.settings.frameBuffer, EffectsPanel.frameBufferSeekBar, AppState.audioEngine.settings.frameBuffer);
        EffectsPanel.updateEffectVisibility("speed");
    }
}
