package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class FrameBufferDownClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Steps frame buffer down one with AppState.shakeWindow as limit, then refreshes label and
        // bar.
        AppState.audioEngine.settings.frameBuffer = EffectsPanel.addClamped(AppState.audioEngine.settings.frameBuffer, -1, AppState.shakeWindow);
        EffectsPanel.updateControl(EffectsPanel.frameBufferTextView, "" + AppState.audioEngine.settings.frameBuffer, EffectsPanel.frameBufferSeekBar, AppState.audioEngine.settings.frameBuffer);
        EffectsPanel.updateEffectVisibility("speed");
    }
}
