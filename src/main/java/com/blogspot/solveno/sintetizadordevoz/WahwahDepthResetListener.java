/*
 * Restores the wah-wah depth setting to its default on click, refreshes the depth label and seek
 * bar, and then updates visibility for the "wahwah" effect.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahDepthResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.wahwahDepthDefault as raw progress, converted only for the label.
        AppState.audioEngine.settings.wahwahDepth = AppState.wahwahDepthDefault;
        EffectsPanel.setValue(EffectsPanel.wahwahDepthTextView, "" + EffectsPanel.wahwahDepthFromProgress(AppState.audioEngine.settings.wahwahDepth), EffectsPanel.wahwahDepthSeekBar, AppState.audioEngine.settings.wahwahDepth);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
