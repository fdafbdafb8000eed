package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahDepthUpListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of +1 with the same AppState.depthMax bound; the label shows the converted depth.
        AppState.audioEngine.effect.wahwahDepth = EffectsPanel.addClamped(AppState.audioEngine.effect.wahwahDepth, 1, AppState.depthMax);
        EffectsPanel.updateLabelAndBar(EffectsPanel.wahwahDepthTextView, "" + EffectsPanel.wahwahDepthFromProgress(AppState.audioEngine.effect.wahwahDepth), EffectsPanel.wahwahDepthSeekBar, AppState.audioEngine.effect.wahwahDepth);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
