package com.blogspot.solveno.sintetizadordevoz;

import android.media.AudioManager;

/**
 * The sound list tab's volume bar sets the media volume as the effect list tab's bar does.
 */
class SoundListVolumeSeekListener extends EffectListVolumeSeekListener {

    SoundListVolumeSeekListener(AudioManager audioManager) {
        super(audioManager);
    }
}
