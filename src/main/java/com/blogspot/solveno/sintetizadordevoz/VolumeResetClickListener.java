/*
 * Resets volumeDevice to the device's current STREAM_MUSIC level and writes that level to both the
 * system and music streams. It then shows the level on the label and bar and refreshes the
 * "volume" effect view.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.media.AudioManager;
import android.view.View;

class VolumeResetClickListener implements View.OnClickListener {
    private final AudioManager audioManager;

    VolumeResetClickListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onClick(View v) {
        // The reset value is the live music volume, not a stored default, so the panel matches the
        // hardware.
        AppState.audioEngine.settings.volumeDevice = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Flags 0 applies the level without the system volume UI; the system stream is made to
        // equal music.
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, AppState.audioEngine.settings.volumeDevice, 0);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AppState.audioEngine.settings.volumeDevice, 0);
        EffectsPanel.setValue(EffectsPanel.volumeDeviceTextView, "" + AppState.audioEngine.settings.volumeDevice, EffectsPanel.volumeDeviceSeekBar, AppState.audioEngine.settings.volumeDevice);
        EffectsPanel.updateEffectVisibility("volume");
    }
}
