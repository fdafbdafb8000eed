package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahUpListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of +1 with the same AppState.gainMax bound; the bar gets the raw value.
        AppState.audioEngine.effect.wahwahSpeed = EffectsPanel.addClamped(AppState.audioEngine.effect.wahwahSpeed, 1, AppState.gainMax);
        EffectsPanel.updateLabelAndBar(EffectsPanel.wahwahSpeedTextView, "" + EffectsPanel.wahwahSpeedFromProgress(AppState.audioEngine.effect.wahwahSpeed), EffectsPanel.wahwahSpeedSeekBar, AppState.audioEngine.effect.wahwahSpeed);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
