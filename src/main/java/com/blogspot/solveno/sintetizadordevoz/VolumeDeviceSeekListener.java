/*
 * Applies a user drag on the device volume bar. It stores the value in the engine settings, sets
 * the system and music stream volumes, and refreshes the label, the bar and the volume section.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.media.AudioManager;
import android.widget.SeekBar;

class VolumeDeviceSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final AudioManager audioManager;

    VolumeDeviceSeekListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made from code are skipped, so only the user's drag sets the streams.
        if (fromUser) {
            AppState.audioEngine.settings.volumeDevice = progress;
            // Both streams get the raw progress, unscaled, and with flags 0 the system volume UI
            // does not show.
            audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, progress, 0);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            EffectsPanel.volumeDeviceTextView.setText("" + AppState.audioEngine.settings.volumeDevice);
            EffectsPanel.setValue(EffectsPanel.volumeDeviceTextView, "" + AppState.audioEngine.settings.volumeDevice, EffectsPanel.volumeDeviceSeekBar, AppState.audioEngine.settings.volumeDevice);
            EffectsPanel.updateEffectVisibility("volume");
        }
    }
}
