/*
 * Background task that toggles playback of one file with MediaPlayer. The player and isPlaying are
 * static, so all executions share them: when isPlaying is true a run stops and releases the
 * player, otherwise it creates, prepares and starts a new one. SoundCompletionListener clears
 * isPlaying when the sound ends, so the next run starts playback again.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import java.io.IOException;

public class SoundPlayTask extends AsyncTask<Integer, Integer, Integer> {

private Context context;
private String path;
private String fileName;
static Boolean isPlaying = false;
private static  MediaPlayer player = null;
     
     public SoundPlayTask(Context context, String path, String fileName) {
         this.context = context;
         this.path = path;
         this.fileName = fileName;
     }
     
     @Override
     protected void onPreExecute() {            
         super.onPreExecute();
     }

     @Override
     protected Integer doInBackground(Integer... params) {
         return playFile(params);
     }

     @Override
     protected void onPostExecute(Integer result) {
         handleResult(result);
     }

     /**
      * Always returns null; the result only reaches handleResult.
      */
     protected Integer playFile(Integer... params) {
         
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
              // path and fileName are joined as given, so path must end with a separator.
              if (player != null) player.setDataSource(path + fileName);
          } catch (IllegalArgumentException e) {
              e.printStackTrace();
          } catch (IllegalStateException e) {
              e.printStackTrace();
          } catch (IOException e) {
              e.printStackTrace();
          }    

          try {
              // Errors here and above are only printed, and the code still goes on to start.
              player.prepare();
          } catch (IllegalStateException e) {
              e.printStackTrace();
          } catch (IOException e) {
              e.printStackTrace();
          }               

          if (player != null) {                
              Boolean exceptionThrown = false;
              try {
                  player.start();
              } catch (IllegalStateException e) {
                  // exception no action taken
                  exceptionThrown = true;
              }              
              // isPlaying turns true only after start succeeded, so after a failed start the next
              // run tries to start again.
              if (!exceptionThrown) {
                  player.setOnCompletionListener(new SoundCompletionListener(this));
                  isPlaying = true;
              } else {
                  // A player that never started is released here, as nothing else will.
                  player.release();
                  player = null;
              }
          }                     
        }
        
         return null;
     }

     protected void handleResult(Integer result) {
         super.onPostExecute(result);
     }
 }
