/*
 * Restores the chorus voice count to its default on click, then refreshes the label, seek bar and
 * chorus section from that stored value.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class ChorusVoicesResetListener implements View.OnClickListener {
    public void onClick(View paramView) {
        // Reset writes AppState.chorusVoicesDefault as raw progress; the label shows it through
        // chorusVoicesValue.
        AppState.audioEngine.settings.chorusVoices = AppState.chorusVoicesDefault;
        EffectsPanel.setValue(EffectsPanel.chorusVoicesTextView, "" + EffectsPanel.chorusVoicesValue(AppState.audioEngine.settings.chorusVoices),
                EffectsPanel.chorusVoicesSeekBar, AppState.audioEngine.settings.chorusVoices);
        // This runs after the setting is written, so updateEffectVisibility sees the restored
        // default.
        EffectsPanel.updateEffectVisibility("chorus");
    }
}
