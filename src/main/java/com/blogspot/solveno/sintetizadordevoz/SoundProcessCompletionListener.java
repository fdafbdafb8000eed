/*
 * When playback ends, releases the MediaPlayer and clears the shared SoundProcessTask.isPlaying
 * flag.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.media.MediaPlayer;

class SoundProcessCompletionListener implements MediaPlayer.OnCompletionListener {

    SoundProcessCompletionListener(SoundProcessTask task) {
        this.task = task;
    }

    public void onCompletion(MediaPlayer mediaplayer) {
        // After release the player must not be used again.
        mediaplayer.release();
        SoundProcessTask.isPlaying = false;
    }

    final SoundProcessTask task;
}
