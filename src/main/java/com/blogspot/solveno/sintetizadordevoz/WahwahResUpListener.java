package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahResUpListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of +1 with the same AppState.wahwahResMax bound; the label shows the converted value.
        AppState.audioEngine.settings.wahwahRes = EffectsPanel.clampStep(AppState.audioEngine.settings.wahwahRes, 1, AppState.wahwahResMax);
        EffectsPanel.setValue(EffectsPanel.wahwahResTextView, "" + EffectsPanel.wahwahResFromProgress(AppState.audioEngine.settings.wahwahRes), EffectsPanel.wahwahResSeekBar, AppState.audioEngine.settings.wahwahRes);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
