package com.blogspot.solveno.sintetizadordevoz;

import android.os.Handler;
import android.os.Message;

class PlaybackHandler extends Handler {

        /**
         * The payload of message 4 is compared with AppState.lastPlayedName to decide whether a stop is
         * followed by a restart.
         */
        public void handleMessage(Message message) {
            /* message 4 toggles playback and updates the play button image, message 5 starts playback */
            if (message.what == 4) {
                // A playback the user starts ends the skip that stopRecording set.
                AppState.suppressPlayback = 0;
                /* toggle playback */
                String effectName = (String)message.obj;
                // When playing, stop and release the track. A null or already released track is
                // tolerated by the catches below.
                if (AudioPlayer.playing) {           
                    EffectsPanel.playBtn.setImageResource(R.drawable.play);
                    try {
                        AudioPlayer.track.flush();
                        AudioPlayer.track.stop();
                        AudioPlayer.track.release();
                    } catch (NullPointerException e) {
                        // exception no action taken
                    } catch (IllegalStateException e) {
                        // exception no action taken
                    }
                    
                    // A payload differing from the stored lastPlayedName restarts playback at once.
                    // playing is set false here so the toggle below leaves it true.
                    if (!AppState.lastPlayedName.equals(effectName)) {
                        // null pointer checking
                        if (EffectsPanel.playBtn != null) EffectsPanel.playBtn.setImageResource(R.drawable.stop);
                        if (EffectsPanel.saveWavBtn != null) EffectsPanel.saveWavBtn.setImageResource(R.drawable.savewav);
                        if (EffectsPanel.saveWavBtn != null) EffectsPanel.saveWavBtn.setEnabled(true);

                        PcmPlayTask pcmPlay = new PcmPlayTask();
                        pcmPlay.execute();
                        AudioPlayer.playing = false;
                    } 
                } else {
                    // null pointer checking
                    if (EffectsPanel.playBtn != null) EffectsPanel.playBtn.setImageResource(R.drawable.stop);
                    if (EffectsPanel.saveWavBtn != null) EffectsPanel.saveWavBtn.setImageResource(R.drawable.savewav);
                    if (EffectsPanel.saveWavBtn != null) EffectsPanel.saveWavBtn.setEnabled(true);
                    
                    PcmPlayTask pcmPlay = new PcmPlayTask();
                    pcmPlay.execute();              
                }
                
                // Stopping ends with false; starting or restarting ends with true.
                AudioPlayer.playing = !AudioPlayer.playing;
                // Stored so the same payload does not trigger another restart.
                AppState.lastPlayedName = effectName;
            }
            // Message 5 starts playback without touching the playing flag or the buttons.
            if (message.what == 5) {
                PcmPlayTask pcmPlay = new PcmPlayTask();
                pcmPlay.execute();
            }          
        }
 }
