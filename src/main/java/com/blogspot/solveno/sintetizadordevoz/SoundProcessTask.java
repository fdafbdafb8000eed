/*
 * Task with two jobs chosen by playOnly. With playOnly it toggles playback of path plus fileName
 * through a static MediaPlayer shared by all instances, as SoundPlayTask does but with its own
 * player and flag. Otherwise it shows an indeterminate progress dialog, loads the file, passes it
 * through ShortByteSwap, saves it as audio.pcm in the base directory, optionally mixes it with the
 * current AppState.audioBuffer, and on finishing closes the dialog and sends message 116 to the
 * notifier.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.IOException;

public class SoundProcessTask extends AsyncTask<Integer, Integer, Integer> {

private ProgressDialog progressDialog;
private Context context;
private String path;
private Handler notifier;
private short[] samples;
private short[] previousSamples;
private String fileName;
private Boolean playOnly;
private Boolean mixWithPrevious;
static Boolean isPlaying = false;
private static  MediaPlayer player = null;
     
     public SoundProcessTask(Context context, String path, String fileName, Boolean playOnly, Boolean mixWithPrevious, Handler notifier) {
        this.context = context;
        this.path = path;
        this.fileName = fileName;
        this.playOnly = playOnly;
        this.mixWithPrevious = mixWithPrevious;
        this.notifier = notifier;
     }
     
     @Override
     protected void onPreExecute() {            
         super.onPreExecute();

         // The dialog exists only for processing runs; finishTask checks playOnly the same way
         // before dismissing it.
         if (!playOnly) {
             progressDialog = new ProgressDialog(context);
             progressDialog.setCancelable(true);
             progressDialog.setTitle(context.getResources().getString(R.string.sounds_processing));
             progressDialog.setMessage(context.getResources().getString(R.string.sounds_processing));
             progressDialog.setIndeterminate(true);
             // Cancelling closes the dialog but not the task, which still finishes and sends its
             // message.
             progressDialog.setOnCancelListener(new ProgressCancelListener(this));
             progressDialog.show();
         }
     }

     @Override
     protected Integer doInBackground(Integer... params) {
         return runInBackground(params);
     }

     @Override
     protected void onPostExecute(Integer result) {
         finishTask(result);
     }

     protected Integer runInBackground(Integer... params) {
         if (playOnly) {
              // isPlaying decides the direction: true stops and releases the shared player, false
              // starts a new one.
              if (isPlaying) {
                  if (player != null) {
                      try {
                          player.stop();
                          player.release();
                      } catch (Exception e) { 
                          // exception no action taken
                      }
                      player = null;
                  }
                  isPlaying = false;
              } else {
                  player = new MediaPlayer();        

                  try {
                      player.setDataSource(path + fileName);
                  } catch (IllegalArgumentException e) {
                      e.printStackTrace();
                  } catch (IllegalStateException e) {
                      e.printStackTrace();
                  } catch (IOException e) {
                      e.printStackTrace();
                  }    

                  try {
                      if (player != null) player.prepare();
                  } catch (IllegalStateException e) {
                      e.printStackTrace();
                  } catch (IOException e) {
                      e.printStackTrace();
                  }

                  if (player != null) {
                      Boolean exceptionThrown = false;
                      try {
                          player.start();
                      } catch (Exception e) {
                          exceptionThrown = true;
                      }
                      // Only a successful start sets isPlaying, so after a failed start the next
                      // run tries to start again.
                      if (!exceptionThrown) {
                          player.setOnCompletionListener(new SoundProcessCompletionListener(this));
                          isPlaying = true;
                      } else {
                          // A player that never started is released here, as nothing else will.
                          player.release();
                          player = null;
                      }
                  }                   
              }              
         } else {
           samples = AudioEffects.loadWav(path, fileName);

           // A null load skips the swap and the save, leaving the earlier audio.pcm in place.
           if (samples != null) {
               ShortByteSwap.swapBytesInPlace(samples);
               /* saves the result on disk for future use */
               AudioEffects.saveWav(samples, AppState.sampleRate, AppState.baseDirectory, "audio.pcm");
           }

           if (mixWithPrevious) {
               // With no recording yet (null buffer) the mix is the sound itself.
               previousSamples = AppState.audioBuffer == null ? null : AppState.audioBuffer.clone();
               // The mix replaces AppState.audioBuffer and then audio.pcm, so the next PcmPlayTask
               // run plays the sound and the previous audio together.
               AppState.audioBuffer = AudioEffects.mix(previousSamples, samples); 
               /* the mixed audio is saved on disk */
               AudioEffects.saveWav(AppState.audioBuffer, AppState.sampleRate, AppState.baseDirectory, "audio.pcm");
           } else {
               // Without mixing the buffer is simply replaced, null included when the load failed.
               AppState.audioBuffer = samples;
           }          
         }  

         return null;
     }

     /**
      * Runs on the UI thread; play-only runs create no dialog and send no message, so only
      * processing runs reach the dismiss and the 116 notice.
      */
     protected void finishTask(Integer result) {
         super.onPostExecute(result);
         if (!playOnly) {
             progressDialog.dismiss();
             if (notifier != null) {
                 notifier.obtainMessage(116, 0, 0, 0).sendToTarget();
             }
         }
     }
 }
