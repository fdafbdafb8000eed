package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahDepthDownListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of -1 with AppState.depthMax as the bound; the bar gets the raw value.
        AppState.audioEngine.effect.wahwahDepth = EffectsPanel.addClamped(AppState.audioEngine.effect.wahwahDepth, -1, AppState.depthMax);
        EffectsPanel.updateLabelAndBar(EffectsPanel.wahwahDepthTextView, "" + EffectsPanel.wahwahDepthFromProgress(AppState.audioEngine.effect.wahwahDepth), EffectsPanel.wahwahDepthSeekBar, AppState.audioEngine.effect.wahwahDepth);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
