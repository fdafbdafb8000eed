/*
 * Restores the wah-wah speed setting to its default on click, refreshes the speed label and seek
 * bar, and then updates visibility for the "wahwah" effect.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.wahwahSpeedDefault as raw progress, converted only for the label.
        AppState.audioEngine.settings.wahwahSpeed = AppState.wahwahSpeedDefault;
        EffectsPanel.setValue(EffectsPanel.wahwahSpeedTextView, "" + EffectsPanel.wahwahSpeedFromProgress(AppState.audioEngine.settings.wahwahSpeed), EffectsPanel.wahwahSpeedSeekBar, AppState.audioEngine.settings.wahwahSpeed);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
