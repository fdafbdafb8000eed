package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahFreqUpListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of +1 with the same AppState.rateMax bound; the label shows the converted value.
        AppState.audioEngine.effect.wahwahRes = EffectsPanel.addClamped(AppState.audioEngine.effect.wahwahRes, 1, AppState.rateMax);
        EffectsPanel.updateLabelAndBar(EffectsPanel.wahwahResTextView, "" + EffectsPanel.wahwahResFromProgress(AppState.audioEngine.effect.wahwahRes), EffectsPanel.wahwahResSeekBar, AppState.audioEngine.effect.wahwahRes);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
