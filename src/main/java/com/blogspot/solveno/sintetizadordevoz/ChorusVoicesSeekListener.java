/*
 * Copies the chorus voices bar position into the settings when the user drags it. It then updates
 * the label via chorusVoicesValue and refreshes the chorus visibility.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class ChorusVoicesSeekListener implements SeekBar.OnSeekBarChangeListener {
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if (fromUser) {
            // The raw progress is stored, as the step buttons store it, and chorus() later treats
            // a voice count under one as one.
            AppState.audioEngine.settings.chorusVoices = progress;
            EffectsPanel.chorusVoicesTextView.setText("" + EffectsPanel.chorusVoicesValue(AppState.audioEngine.settings.chorusVoices));
            EffectsPanel.setValue(EffectsPanel.chorusVoicesTextView, "" + EffectsPanel.chorusVoicesValue(AppState.audioEngine.settings.chorusVoices),
                    EffectsPanel.chorusVoicesSeekBar, AppState.audioEngine.settings.chorusVoices);
            EffectsPanel.updateEffectVisibility("chorus");
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
