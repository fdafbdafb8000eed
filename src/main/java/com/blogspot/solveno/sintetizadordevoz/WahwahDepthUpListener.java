package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahDepthUpListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of +1 with the same AppState.wahwahDepthMax bound; the label shows the converted depth.
        AppState.audioEngine.settings.wahwahDepth = EffectsPanel.clampStep(AppState.audioEngine.settings.wahwahDepth, 1, AppState.wahwahDepthMax);
        EffectsPanel.setValue(EffectsPanel.wahwahDepthTextView, "" + EffectsPanel.wahwahDepthFromProgress(AppState.audioEngine.settings.wahwahDepth), EffectsPanel.wahwahDepthSeekBar, AppState.audioEngine.settings.wahwahDepth);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
