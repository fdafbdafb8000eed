/*
 * Click handler that puts the wah-wah resonance back to its default and brings the resonance
 * label, the bar and the wahwah visibility in line with it.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahResResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.wahwahResDefault as raw progress, converted only for the label.
        AppState.audioEngine.settings.wahwahRes = AppState.wahwahResDefault;
        // The label and the bar are set in one call, so neither keeps showing the old resonance.
        EffectsPanel.setValue(EffectsPanel.wahwahResTextView, "" + EffectsPanel.wahwahResFromProgress(AppState.audioEngine.settings.wahwahRes), EffectsPanel.wahwahResSeekBar, AppState.audioEngine.settings.wahwahRes);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
