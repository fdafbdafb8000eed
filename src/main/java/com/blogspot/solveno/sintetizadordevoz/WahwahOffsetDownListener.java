/*
 * Steps the wahwah offset down by one through EffectsPanel.clampStep, bounded by AppState.echoMax.
 * The label shows the converted offset, and the bar keeps the raw value.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class WahwahOffsetDownListener implements View.OnClickListener {
    public void onClick(View paramView) {
        AppState.audioEngine.settings.wahwahOffset = EffectsPanel.clampStep(AppState.audioEngine.settings.wahwahOffset, -1, AppState.echoMax);
        EffectsPanel.setValue(EffectsPanel.wahwahOffsetTextView, "" + EffectsPanel.wahwahOffsetFromProgress(AppState.audioEngine.settings.wahwahOffset), EffectsPanel.wahwahOffsetSeekBar, AppState.audioEngine.settings.wahwahOffset);
        EffectsPanel.updateEffectVisibility("wahwah");
    }
}
