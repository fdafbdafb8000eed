package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahDepthDownListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of -1 with AppState.wahwahDepthMax as the bound; the bar gets the raw value.
        AppState.audioEngine.settings.wahwahDepth = EffectsPanel.clampStep(AppState.audioEngine.settings.wahwahDepth, -1, AppState.wahwahDepthMax);
        EffectsPanel.setValue(EffectsPanel.wahwahDepthTextView, "" + EffectsPanel.wahwahDepthFromProgress(AppState.audioEngine.settings.wahwahDepth), EffectsPanel.wahwahDepthSeekBar, AppState.audioEngine.settings.wahwahDepth);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
