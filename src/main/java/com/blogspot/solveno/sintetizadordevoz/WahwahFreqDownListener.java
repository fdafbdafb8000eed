package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahFreqDownListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of -1 with AppState.rateMax as the bound; the bar gets the raw value.
        AppState.audioEngine.effect.wahwahRes = EffectsPanel.addClamped(AppState.audioEngine.effect.wahwahRes, -1, AppState.rateMax);
        EffectsPanel.updateLabelAndBar(EffectsPanel.wahwahResTextView, "" + EffectsPanel.wahwahResFromProgress(AppState.audioEngine.effect.wahwahRes), EffectsPanel.wahwahResSeekBar, AppState.audioEngine.effect.wahwahRes);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
