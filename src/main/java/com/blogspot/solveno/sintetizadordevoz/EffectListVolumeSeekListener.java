package com.blogspot.solveno.sintetizadordevoz;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * The effect list tab's volume bar: user drags set the system and music streams to the same index.
 */
class EffectListVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final AudioManager audioManager;

    EffectListVolumeSeekListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public void onStopTrackingTouch(SeekBar bar) {
    }

    public void onStartTrackingTouch(SeekBar bar) {
    }

    /**
     * Flag 0 changes the index without showing the platform volume panel.
     */
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, progress, 0);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }
}
