/*
 * When a SoundPlayTask sound finishes, releases that MediaPlayer and clears
 * SoundPlayTask.isPlaying, so the next task run starts playback rather than stopping it.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.media.MediaPlayer;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {

    SoundCompletionListener(SoundPlayTask task) {
        this.task = task;
    }

    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.release();
        SoundPlayTask.isPlaying = false;
    }

    final SoundPlayTask task;
}
