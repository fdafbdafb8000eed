package com.blogspot.solveno.sintetizadordevoz;

import android.media.AudioTrack;
import android.os.Handler;

/**
 * Holds the audio track used for PCM playback and its playing state.
 */
public class AudioPlayer {
    
    /**
     * Null until a PcmPlayTask creates a track; shared by all playback classes.
     */
    static AudioTrack track = null;
    static Boolean playing = false; 
 
    public static final Handler handler = new PlaybackHandler();
    
}
