package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahFreqResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.depthStep as raw progress, converted only for the label.
        AppState.audioEngine.effect.wahwahRes = AppState.depthStep;
        EffectsPanel.updateLabelAndBar(EffectsPanel.wahwahResTextView, "" + EffectsPanel.wahwahResFromProgress(AppState.audioEngine.effect.wahwahRes), EffectsPanel.wahwahResSeekBar, AppState.audioEngine.effect.wahwahRes);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
