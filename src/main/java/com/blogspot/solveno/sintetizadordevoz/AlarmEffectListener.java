package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

/**
 * This listener saves the effect as a ringtone file and opens the
 * ringtone dialog with type 3, from a longtap dialog.
 */


class AlarmEffectListener implements View.OnClickListener {
  /**
   * Same as RingtoneEffectListener but passes type 3. It writes to ringtones/<name>.wav, so
   * each type for one effect uses the same file.
   */
  private final LayoutDialog outer;
  private final int effectId;
  private final Context context;

  AlarmEffectListener(LayoutDialog layoutDialog, int eId, Context c) {
    outer = layoutDialog;
    effectId = eId;
    context = c;
  }

  @Override
  public void onClick(View view) {
    outer.dismiss();

    Effect selected = VoiceEffectManager.findEffectById(effectId);
    // The selected effect supplies only the file name. The samples come from audio.pcm run through
    // applyEffectChain.
    short[] sampleData = AudioEffects.applyEffectChain(
            AudioEffects.loadWav(AppState.baseDirectory, "audio.pcm"));

    WavWriteTask task =
            new WavWriteTask(sampleData,
                             AppState.baseDirectory + "ringtones/",
                             selected.name + ".wav");

    task.execute();

    // Directory and name must match the file written above, since the dialog receives only this
    // path.
    RingtoneUtils.showSetRingtoneDialog(context,
                                         AppState.baseDirectory + "ringtones/",
                                         selected.name + ".wav",
                                         3);
  }
}
