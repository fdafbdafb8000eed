package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

/**
 * This listener saves the effect as a ringtone file and opens the
 * ringtone dialog with type 1, from a longtap dialog.
 */


class RingtoneEffectListener implements View.OnClickListener {
  /**
   * Writes the processed recording to ringtones/<name>.wav and opens the ringtone dialog with type
   * 1 (ringtone). The notification and alarm listeners differ only in that number.
   */
  private final LayoutDialog outer;
  private final int effectId;
  private final Context context;

  RingtoneEffectListener(LayoutDialog layoutDialog, int eId, Context c) {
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
                                         1);
  }
}
