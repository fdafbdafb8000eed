package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class FrameBufferResetClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Resets to AppState.frameBufferDefault; the refresh uses the "speed" key, which frame buffer
        // shares.
        AppState.audioEngine.settings.frameBuffer = AppState.frameBufferDefault;
        EffectsPanel.setValue(EffectsPanel.frameBufferTextView, "" + AppState.audioEngine.settings.frameBuffer, EffectsPanel.frameBufferSeekBar, AppState.audioEngine.settings.frameBuffer);
        EffectsPanel.updateEffectVisibility("speed");
    }
}
