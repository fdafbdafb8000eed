package com.blogspot.solveno.sintetizadordevoz;

import android.media.MediaPlayer;

class SoundCompletionListener2 implements MediaPlayer.OnCompletionListener {

    SoundCompletionListener2(SoundProcessTask task) {
        this.task = task;
    }

    /**
     * Releases the finished player and marks SoundProcessTask as no longer playing.
     */
    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.release();
        SoundProcessTask.isPlaying = false;
    }

    final SoundProcessTask task;
}
