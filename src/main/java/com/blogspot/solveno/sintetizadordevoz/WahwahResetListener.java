package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.gainMin as raw progress, converted only for the label.
        AppState.audioEngine.effect.wahwahSpeed = AppState.gainMin;
        EffectsPanel.updateLabelAndBar(EffectsPanel.wahwahSpeedTextView, "" + EffectsPanel.wahwahSpeedFromProgress(AppState.audioEngine.effect.wahwahSpeed), EffectsPanel.wahwahSpeedSeekBar, AppState.audioEngine.effect.wahwahSpeed);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
