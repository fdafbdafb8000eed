package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahQDownListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of -1 with AppState.echoMax as the bound; the bar gets the raw value.
        AppState.audioEngine.effect.wahwahOffset = EffectsPanel.addClamped(AppState.audioEngine.effect.wahwahOffset, -1, AppState.echoMax);
        EffectsPanel.updateLabelAndBar(EffectsPanel.wahwahOffsetTextView, "" + EffectsPanel.wahwahOffsetFromProgress(AppState.audioEngine.effect.wahwahOffset), EffectsPanel.wahwahOffsetSeekBar, AppState.audioEngine.effect.wahwahOffset);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
