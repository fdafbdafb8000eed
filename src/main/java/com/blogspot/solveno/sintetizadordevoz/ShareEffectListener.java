package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

/**
 * This listener handles the case when 'Share' is clicked on the
 * longtap dialog that appears when clicking on a sound effect.
 */


class ShareEffectListener implements View.OnClickListener {
  /**
   * Writes the processed recording to share/<name>.wav, then passes that same path to the share
   * call.
   */
  private final LayoutDialog outer;
  private final int effectId;
  private final Context context;

  ShareEffectListener(LayoutDialog layoutDialog,
                      int eId,
                      Context c) {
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
                             AppState.baseDirectory + "share/",
                             selected.name + ".wav");
    // Written before the share goes out, so the receiver never reads a partial file.
    task.writeWav();

    // Directory and file name must match the write above, or a different file is shared.
    VoiceEffectManager.shareSoundFile(context,
                                      AppState.baseDirectory + "share/",
                                      selected.name + ".wav");
  }
}
