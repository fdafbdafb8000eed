/*
 * Background task that loads the saved PCM file, runs it through the effect chain and streams it
 * through an AudioTrack. In parrot mode it first copies the selected recent effect into the
 * engine, and it moves mode from 2 to 3 while playing. The end marker goes to
 * PlaybackMarkerListener, while finishPlayback on the UI thread notifies the active screen and
 * resets the parrot counters when no samples were produced. The static sampleCount carries the
 * count from the background step to that final check.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.AsyncTask;

/**
 * Uses the Android audio classes to perform PCM audio playback
 */

class PcmPlayTask extends AsyncTask<Integer, Integer, String> {
        
        /* number of samples last queued for playback */
        private static int sampleCount = 0;
    
        @Override
        protected String doInBackground(Integer... integer) {
            return playPcm(integer);
        }

        @Override
        protected void onPostExecute(String message) {
            finishPlayback(message);
        }

        @Override
        protected void onProgressUpdate(Integer... integer) {
            updateProgress(integer);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before playPcm, so the engine already holds the selected
            // effect when the chain is applied.
            if(AppState.parrotMode) Effect.copyTo((Effect) AppState.recentItems.get(AppState.selectedEffect), AppState.audioEngine);
        }

         /**
          * Does nothing while suppressPlayback is 1, the value RecordingController.stopRecording sets.
          */
         protected String playPcm(Integer... integer) {                   
             if (AppState.suppressPlayback != 1) {                
                 // Outside parrot mode this test always passes; in parrot mode only mode 2 may
                 // play, and mode 3 then marks it as playing.
                 if ((!AppState.parrotMode) || (AppState.parrotMode && AppState.mode == 2))  {           
                     if (AppState.parrotMode) {
                         AppState.mode = 3;
                     }
                     
                     short[] audio = AudioEffects.loadWav(AppState.baseDirectory, "audio.pcm");   
                     if (audio == null) {
                         // When loadWav returns null the mode goes back to 0, which also keeps
                         // finishPlayback from resetting the parrot counters.
                         AppState.mode = 0;
                         return null;
                     }
                                         
                     short[] processed = AudioEffects.applyEffectChain(audio);     
                     
                     // buffer size is rounded up to an even number
                     int bufferSize = processed.length;                    
                     // Example: 44101 samples give a buffer size of 44102.
                     if (bufferSize % 2 != 0) {
                         bufferSize++;
                     }

                     // Kept in a static so finishPlayback, which runs later on the UI thread, sees
                     // how many samples this run produced.
                     sampleCount = processed.length;
                     AppState.audioBuffer = processed;
                     
                     try {
                         AudioPlayer.track = new AudioTrack(AudioManager.STREAM_MUSIC, 
                                                            AppState.sampleRate, 
                                                            AudioFormat.CHANNEL_CONFIGURATION_MONO, 
                                                            AudioFormat.ENCODING_PCM_16BIT, 
                                                            bufferSize, 
                                                            AudioTrack.MODE_STREAM);
                         
                         // use this for markers
                         AudioPlayer.track.setNotificationMarkerPosition(processed.length);
                         // The marker set above equals the sample count, and with 16-bit mono one
                         // frame is one sample, so this listener fires once the whole buffer has
                         // played.
                         AudioPlayer.track.setPlaybackPositionUpdateListener(new PlaybackMarkerListener(this));
                                                  
                         // play comes first; in MODE_STREAM the blocking write below then returns
                         // once all samples are queued, so the task can finish while the tail is
                         // still playing.
                         AudioPlayer.track.play();
                         AudioPlayer.track.write(processed, 0, processed.length);
                     } catch (IllegalArgumentException illegalArg) {
                         /* ignore */
                     } catch (IllegalStateException illegalState) {
                         // Sends message 4 with the engine name as payload; the handler restarts
                         // playback only if that differs from lastPlayedName.
                         AudioPlayer.handler.obtainMessage(4, 0, 0, AppState.audioEngine.name).sendToTarget();
                     }              
                }
            }
           
            // finishPlayback does not read this value.
            return null;           
        }
        
         protected void updateProgress(Integer... integer) {                   
         }
        
        /**
         * Runs on the UI thread. When the app is not running, message 200 goes to the activity
         * named by activeScreen. Any other activeScreen notifies no one.
         */
        protected void finishPlayback(String message) {                     
            if (!AppState.isRunning) {
                if (AppState.activeScreen.equals("MainActivity")) {
                    MainActivity.uih.obtainMessage(200, 0, 0, 0).sendToTarget();
                } else if (AppState.activeScreen.equals("TabsActivity")) {
                    TabsActivity.handler.obtainMessage(200, 0, 0, 0).sendToTarget();
                }
            }   
            
            /* parrot mode counters are reset when nothing was played */
            if(AppState.parrotMode && sampleCount == 0) {
                // Only a parrot run still in mode 3 is reset here, repeating what
                // PlaybackMarkerListener does at the end marker for runs that produced no samples.
                if(AppState.mode == 3) {
                    AppState.quietChunkCount = 0;
                    RecordingController.positionMillis = 0;
                    RecordingController.durationMillis = 0;
                    AppState.mode = 0;
                    MainActivity.uih.obtainMessage(6, 0, 0, 0).sendToTarget();
                }
            }
        }       
 }
