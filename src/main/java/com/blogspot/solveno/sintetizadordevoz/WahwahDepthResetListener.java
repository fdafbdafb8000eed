package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahDepthResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.tempoMax as raw progress, converted only for the label.
        AppState.audioEngine.effect.wahwahDepth = AppState.tempoMax;
        EffectsPanel.updateLabelAndBar(EffectsPanel.wahwahDepthTextView, "" + EffectsPanel.wahwahDepthFromProgress(AppState.audioEngine.effect.wahwahDepth), EffectsPanel.wahwahDepthSeekBar, AppState.audioEngine.effect.wahwahDepth);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
