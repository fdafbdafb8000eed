/*
 * Click handler that puts the wah-wah offset back to its default and brings the offset label, the
 * bar and the wahwah visibility in line with it.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahOffsetResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.wahwahOffsetDefault as raw progress, converted only for the label.
        AppState.audioEngine.settings.wahwahOffset = AppState.wahwahOffsetDefault;
        // The label and the bar are set in one call, so neither keeps showing the old offset.
        EffectsPanel.setValue(EffectsPanel.wahwahOffsetTextView, "" + EffectsPanel.wahwahOffsetFromProgress(AppState.audioEngine.settings.wahwahOffset), EffectsPanel.wahwahOffsetSeekBar, AppState.audioEngine.settings.wahwahOffset);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
