/*
 * Raises the stored chorus voice count by one step per click, then pushes the result to the label,
 * seek bar and chorus section in that order.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class ChorusVoicesUpListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Step of +1 with the same AppState.chorusVoicesMax bound; the label shows the converted value.
        AppState.audioEngine.settings.chorusVoices = EffectsPanel.clampStep(AppState.audioEngine.settings.chorusVoices, 1, AppState.chorusVoicesMax);
        EffectsPanel.setValue(EffectsPanel.chorusVoicesTextView, "" + EffectsPanel.chorusVoicesValue(AppState.audioEngine.settings.chorusVoices), EffectsPanel.chorusVoicesSeekBar, AppState.audioEngine.settings.chorusVoices);
        // This is called last, so updateEffectVisibility runs with the stepped value already
        // stored.
        EffectsPanel.updateEffectVisibility("chorus");
    }
}
