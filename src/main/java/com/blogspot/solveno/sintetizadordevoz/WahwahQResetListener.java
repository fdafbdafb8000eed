package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahQResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.rateStep as raw progress, converted only for the label.
        AppState.audioEngine.effect.wahwahOffset = AppState.rateStep;
        EffectsPanel.updateLabelAndBar(EffectsPanel.wahwahOffsetTextView, "" + EffectsPanel.wahwahOffsetFromProgress(AppState.audioEngine.effect.wahwahOffset), EffectsPanel.wahwahOffsetSeekBar, AppState.audioEngine.effect.wahwahOffset);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
