package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahQUpListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of +1 with the same AppState.echoMax bound; the label shows the converted offset.
        AppState.audioEngine.effect.wahwahOffset = EffectsPanel.addClamped(AppState.audioEngine.effect.wahwahOffset, 1, AppState.echoMax);
        EffectsPanel.updateLabelAndBar(EffectsPanel.wahwahOffsetTextView, "" + EffectsPanel.wahwahOffsetFromProgress(AppState.audioEngine.effect.wahwahOffset), EffectsPanel.wahwahOffsetSeekBar, AppState.audioEngine.effect.wahwahOffset);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
