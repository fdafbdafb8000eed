/*
 * Raises volumeDevice one step, limited by the device's maximum STREAM_MUSIC volume, and shows it
 * on the volume label and bar. It then sets both the system and music streams to that level and
 * refreshes the "volume" effect view.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.media.AudioManager;
import android.view.View;

class VolumeUpClickListener implements View.OnClickListener {
    private final AudioManager audioManager;

    VolumeUpClickListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onClick(View v) {
        // The maximum is queried on every click rather than cached, so it always matches the
        // device's music stream range.
        AppState.audioEngine.settings.volumeDevice = EffectsPanel.clampStep(AppState.audioEngine.settings.volumeDevice, 1, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        EffectsPanel.setValue(EffectsPanel.volumeDeviceTextView, "" + AppState.audioEngine.settings.volumeDevice, EffectsPanel.volumeDeviceSeekBar, AppState.audioEngine.settings.volumeDevice);
        // Flags 0 means no volume UI and no sound on the change.
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, AppState.audioEngine.settings.volumeDevice, 0);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AppState.audioEngine.settings.volumeDevice, 0);
        EffectsPanel.updateEffectVisibility("volume");
    }
}
