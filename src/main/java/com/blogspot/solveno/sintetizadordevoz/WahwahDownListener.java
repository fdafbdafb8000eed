package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahDownListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of -1 with AppState.gainMax as the bound; the label shows the converted speed.
        AppState.audioEngine.effect.wahwahSpeed = EffectsPanel.addClamped(AppState.audioEngine.effect.wahwahSpeed, -1, AppState.gainMax);
        EffectsPanel.updateLabelAndBar(EffectsPanel.wahwahSpeedTextView, "" + EffectsPanel.wahwahSpeedFromProgress(AppState.audioEngine.effect.wahwahSpeed), EffectsPanel.wahwahSpeedSeekBar, AppState.audioEngine.effect.wahwahSpeed);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
