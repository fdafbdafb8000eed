package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

/**
 * This listener handles the case when the effect needs to be
 * applied when the phone is shaken.
 */


class ShakeEffectListener implements View.OnClickListener {
  private final LayoutDialog outer;
  private final int effectId;

  ShakeEffectListener(LayoutDialog layoutDialog, int eId) {
    outer = layoutDialog;
    effectId = eId;
  }

  @Override
  public void onClick(View view) {
    outer.dismiss();

    Effect selected = VoiceEffectManager.findEffectById(effectId);

    // The flag is read before the toggle below. If it is off, shake.wav is written. If it is on,
    // the file is deleted.
    if (!selected.shake) {
      // save the shake data as shake.wav
      short[] sampleData = AudioEffects.applyEffectChain(
              AudioEffects.loadWav(AppState.baseDirectory, "audio.pcm"));
      WavWriteTask task =
              new WavWriteTask(sampleData,
                               AppState.baseDirectory,
                               "shake.wav");
      task.execute();
    } else {
      // shake.wav sits directly in the base directory, the same place the write above targets.
      FileUtils.deleteFile(AppState.baseDirectory, "shake.wav");
    }

    // Called in both branches, after the file has been written or deleted.
    VoiceEffectManager.toggleEffectShake(effectId);
  }
}
