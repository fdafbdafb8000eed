/*
 * This is the volume bar on the recording screen. When the user drags it, the system and music
 * streams are both set to the bar's position through RecordingController.audioManager.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.media.AudioManager;
import android.widget.SeekBar;

class RecordingVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        
    RecordingVolumeSeekListener(RecordingViewCallback recordingViewCallback) {
        this.callback = recordingViewCallback;
    }

    public void onStopTrackingTouch(SeekBar bar) {
        // not used
    }
        
    public void onStartTrackingTouch(SeekBar bar) {
        // not used
    }     
    
    public void onProgressChanged (SeekBar bar, int progress, boolean fromUser) {
        // Changes made in code are ignored; flag 0 sets the index without showing the platform
        // volume panel.
        if (fromUser) {
            RecordingController.audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, progress, 0);
            RecordingController.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }          
    }    
    final RecordingViewCallback callback;
  }
