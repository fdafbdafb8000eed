/*
 * Stores a dragged chorus seek bar position as raw chorusModulation, shows it converted through
 * chorusModulationValue in the label, refreshes the panel, and then updates visibility for the
 * "chorus" effect.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class ChorusSeekListener implements SeekBar.OnSeekBarChangeListener {
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Changes made from code are ignored, so only a drag alters the stored setting.
        if (fromUser) {
            // The progress is stored unconverted; chorusModulationValue is applied only for
            // display.
            AppState.audioEngine.settings.chorusModulation = progress;
            EffectsPanel.chorusModulationTextView.setText("" + EffectsPanel.chorusModulationValue(AppState.audioEngine.settings.chorusModulation));
            EffectsPanel.setValue(EffectsPanel.chorusModulationTextView, "" + EffectsPanel
                    .chorusModulationValue(AppState.audioEngine.settings.chorusModulation), EffectsPanel
                    .chorusModulationSeekBar, AppState.audioEngine.settings.chorusModulation);
            EffectsPanel.updateEffectVisibility("chorus");
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
