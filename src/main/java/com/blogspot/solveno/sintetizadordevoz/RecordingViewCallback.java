/*
 * Reacts to the recording dialog's show, cancel and close actions. On show it binds the dialog's
 * views into RecordingController's static fields, sets the recording flags, picks the parrot-mode
 * or plain message and volume controls, and starts a RecordAudioTask. Cancel always ends recording
 * through RecordingController.stopRecording; close does so only in parrot mode and otherwise just
 * clears the recording flags.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Updates UI events specific to the recording screen
 */

class RecordingViewCallback implements MenuActionListener {

    /**
     * Passed to TimedViewController; the string lookups below use RecordingController.context
     * instead.
     */
    private final Context context;

    RecordingViewCallback(Context context) {
        this.context = context;
    }

    public void onAction(int action, View layout, ViewGroup container) {        
        if (action == DialogActions.ACTION_SHOW) {     
            MainActivity._touchToCaptureTv.setVisibility(View.INVISIBLE);            
            RecordingController.progressBar = (ProgressBar)container.findViewById(R.id.recAudioProgressBar);
            RecordingController.timerView = (TextView)container.findViewById(R.id.recTimerTextView);
            RecordingController.messageView = (TextView)container.findViewById(R.id.recMsgTextView);          
            // Displays 480 pixels wide or narrower get the smaller text size of 18; wider ones get
            // 25.
            if (AppState.display.getWidth() <= 480) {
                RecordingController.messageView.setTextSize(18);
            } else {
                RecordingController.messageView.setTextSize(25);
            }
            RecordingController.volumeBar = (SeekBar)container.findViewById(R.id.parrotVolumeSeekBar);
            // Hidden by default; only the parrot branch with a non-negative ambienceLevel shows
            // it.
            RecordingController.volumeBar.setVisibility(View.GONE);
            
            RecordingController.recording = true;
            RecordingController.paused = false;
            RecordingController.startMillis = System.currentTimeMillis();
            
            // With active true, a later RecordingController.startRecording starts a new
            // RecordAudioTask without opening this dialog again.
            RecordingController.active = true;
            if (AppState.parrotMode) {                          
                     if (AppState.ambienceLevel < 0) {
                         // Example: 2500 ms gives "2.5", which replaces %sec in the message;
                         // String.format uses the default locale, so the separator may be a comma.
                         String durationInSeconds = String.format("%.01f", AppState.ambienceCaptureMillis/1000.0f);
                         RecordingController.messageView.setText(StringUtils.replaceAllOccurrences(
                             RecordingController.context.getResources().getString(R.string.parrot_mode_ambience), "%sec", durationInSeconds));
                         RecordingController.messageView.setTextColor(Color.RED);
                         // The countdown is kept in RecordingController so the other branch can
                         // cancel it on a later show.
                         RecordingController.countdown = new TimedViewController(
                                              context, RecordingController.messageView, 5000L, 300L, false);  
                     } else { 
                         // volume control initialized and displayed
                         RecordingController.volumeBar.setVisibility(View.VISIBLE);
                         // Max and current value come from the music stream, the same stream
                         // PcmPlayTask plays on, so the bar starts at the current volume.
                         RecordingController.volumeBar.setMax(
                                        RecordingController.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                         RecordingController.volumeBar.setProgress(
                                        RecordingController.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                         RecordingController.volumeBar.setOnSeekBarChangeListener(new RecordingVolumeSeekListener(this));
                         
                         // UI messages 
                         if (RecordingController.countdown != null) {
                             // A countdown left from an earlier show is cancelled before the
                             // reference is dropped.
                             RecordingController.countdown.cancel();
                         }
                         RecordingController.countdown = null;
                         RecordingController.messageView.setText(
                                RecordingController.context.getResources().getString(R.string.touch_to_finish));
                         RecordingController.messageView.setTextColor(Color.WHITE);
                     }
            } else {              
               RecordingController.messageView.setText(
                           RecordingController.context.getResources().getString(R.string.touch_to_finish));
               RecordingController.messageView.setTextColor(Color.WHITE);
            }   
            
            // starts recording
            RecordAudioTask recAudioTask = new RecordAudioTask();           
            // Started only after the flags above are set, so recording is already true when the
            // task runs.
            recAudioTask.execute(); 
        }
        
        if (action == DialogActions.ACTION_CANCEL) {
            // Cancel ends recording in both modes, so the next PcmPlayTask run is skipped until a
            // play message clears suppressPlayback.
            RecordingController.stopRecording();
            MainActivity._touchToCaptureTv.setVisibility(View.VISIBLE);        
        }
        
        if (action == DialogActions.ACTION_CLOSE) {       
            MainActivity._touchToCaptureTv.setVisibility(View.VISIBLE);  
            if (AppState.parrotMode) { 
                RecordingController.stopRecording();
            } else { 
                // Outside parrot mode close leaves mode and suppressPlayback untouched, so
                // playback after this close is not skipped.
                RecordingController.recording = false;
                RecordingController.paused = false;
            }  
        }   
    }       
}
