/*
 * Puts a user-moved speed bar position into the speed setting as raw progress and shows
 * speedFromProgress of it through setValue. It then refreshes the "speed" effect view.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code comes with fromUser false, so such changes leave the speed
        // setting alone.
        if (fromUser) {
            // The setting keeps the bar's raw progress; any conversion is for the label only.
            AppState.audioEngine.settings.speed = progress;
            // The label first shows speed minus AppState.speedDefault, then setValue sets it
            // from speedFromProgress.
            EffectsPanel.speedTextView.setText("" + (AppState.audioEngine.settings.speed - AppState.speedDefault));
            EffectsPanel.setValue(EffectsPanel.speedTextView, "" + EffectsPanel.speedFromProgress(AppState.audioEngine.settings.speed), EffectsPanel.speedSeekBar, AppState.audioEngine.settings.speed);
            EffectsPanel.updateEffectVisibility("speed");
        }
    }
}
