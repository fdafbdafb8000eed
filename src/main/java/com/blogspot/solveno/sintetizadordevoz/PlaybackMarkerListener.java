package com.blogspot.solveno.sintetizadordevoz;

import android.media.AudioTrack;

class PlaybackMarkerListener implements AudioTrack.OnPlaybackPositionUpdateListener {

    PlaybackMarkerListener(PcmPlayTask pcmPlayTask) {
        this.task = pcmPlayTask;
    }

    /**
     * Fires at the end marker and does nothing while suppressPlayback is 1. Outside parrot mode it
     * restores the play button and clears playing. In parrot mode 3 it resets counters and returns
     * to mode 0.
     */
    public void onMarkerReached(AudioTrack audiotrack) {
        if (AppState.suppressPlayback != 1) {
            if (!AppState.parrotMode) {
                if (EffectsPanel.playBtn != null)
                    EffectsPanel.playBtn.setImageResource(R.drawable.play);
                AudioPlayer.playing = false;
            } else if (AppState.mode == 3) {
                AppState.quietChunkCount = 0;
                RecordingController.positionMillis = 0L;
                RecordingController.durationMillis = 0L;
                AppState.mode = 0;
                MainActivity.uih.obtainMessage(6, 0, 0, Integer.valueOf(0)).sendToTarget();
                return;
            }
        }
    }

    /**
     * Applies the same parrot mode 3 reset on any periodic notification.
     */
    public void onPeriodicNotification(AudioTrack audiotrack) {
        if (AppState.suppressPlayback != 1 && AppState.parrotMode && AppState.mode == 3) {
            AppState.quietChunkCount = 0;
            RecordingController.positionMillis = 0L;
            RecordingController.durationMillis = 0L;
            AppState.mode = 0;
            MainActivity.uih.obtainMessage(6, 0, 0, Integer.valueOf(0)).sendToTarget();
        }
    }

    final PcmPlayTask task;
}
