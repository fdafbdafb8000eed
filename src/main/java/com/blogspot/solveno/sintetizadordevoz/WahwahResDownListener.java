package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahResDownListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of -1 with AppState.wahwahResMax as the bound; the bar gets the raw value.
        AppState.audioEngine.settings.wahwahRes = EffectsPanel.clampStep(AppState.audioEngine.settings.wahwahRes, -1, AppState.wahwahResMax);
        EffectsPanel.setValue(EffectsPanel.wahwahResTextView, "" + EffectsPanel.wahwahResFromProgress(AppState.audioEngine.settings.wahwahRes), EffectsPanel.wahwahResSeekBar, AppState.audioEngine.settings.wahwahRes);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
