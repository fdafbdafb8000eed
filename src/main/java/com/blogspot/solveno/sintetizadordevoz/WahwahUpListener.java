package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahUpListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of +1 with the same AppState.wahwahSpeedMax bound; the bar gets the raw value.
        AppState.audioEngine.settings.wahwahSpeed = EffectsPanel.clampStep(AppState.audioEngine.settings.wahwahSpeed, 1, AppState.wahwahSpeedMax);
        EffectsPanel.setValue(EffectsPanel.wahwahSpeedTextView, "" + EffectsPanel.wahwahSpeedFromProgress(AppState.audioEngine.settings.wahwahSpeed), EffectsPanel.wahwahSpeedSeekBar, AppState.audioEngine.settings.wahwahSpeed);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
