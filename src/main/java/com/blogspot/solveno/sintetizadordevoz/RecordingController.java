package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Handles the recording screen and its start and stop events
 */

public class RecordingController {

    static Context context;  
    static TextView messageView;
    static TextView timerView;
    static Handler handler;
    static ProgressBar progressBar;
    static AudioManager audioManager;
    static SeekBar volumeBar;
    static Boolean recording = false;
    static Boolean paused = false;
    static Boolean active = false; 
    static long startMillis = 0;
    public static long positionMillis = 0;
    public static long durationMillis = 0;
    /* timed message controller used in parrot mode */
    public static TimedViewController countdown = null; 
    static String message = "";
    static int state = 0;
    static Long timeOffset = 0L;
    
    /* builds the recording screen and launches recording */
    public static void startRecording(Context context, Handler handler) {
        // In parrot mode, recording starts only from mode 0.
        if (!AppState.parrotMode || (AppState.parrotMode && AppState.mode == 0)) {
            // With the recording screen open, only the timer and a new RecordAudioTask restart.
            // Otherwise the dialog opens and its OPENED callback starts recording.
            if (active) {
                recording = true;
                paused = false;
                startMillis = System.currentTimeMillis();
                RecordAudioTask recAudioTask = new RecordAudioTask();
                recAudioTask.execute();
            } else {
                RecordingController.context = context;
                RecordingController.handler = handler;
                DialogActions.show(RecordingController.context, R.layout.record, 0, true, true, true, 
                               new RecordingViewCallback(context));
                // RecordingViewCallback and RecordingVolumeSeekListener use this manager for the volume
                // bar.
                audioManager = (AudioManager)RecordingController.context.getSystemService(Context.AUDIO_SERVICE);
                MainActivity._parrotModeLayout.setVisibility(View.INVISIBLE);             
            }
        }
    }
          
    /* closes the recording screen and shows the main controls again */
    static void showMainControls() {
        DialogActions.dismiss(); 
        active = false;
        MainActivity._parrotModeLayout.setVisibility(View.VISIBLE);
        MainActivity._touchToCaptureTv.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the flags and closes the screen if it is open. Mode 0 and suppressPlayback 1 make
     * PcmPlayTask and PlaybackMarkerListener skip their work.
     */
    public static void stopRecording() {
        recording = false;
        paused = false;
        if (active) {
            showMainControls(); 
        }
        active = false;
        
        /* parrot mode state is reset */
        state = 4;
        AppState.mode = 0;
        AppState.suppressPlayback = 1;    
    }      
}
