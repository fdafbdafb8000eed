package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.widget.TextView;

/**
 * This listener handles the case when a user clicks on a sound
 * effect and expects to hear it play on the engine output.
 */


class EffectPlayListener implements View.OnClickListener {
  final EffectAdapter adapter;
  private final TextView nameView;

  EffectPlayListener(EffectAdapter adapter, TextView nameTextView) {
    this.adapter = adapter;
    this.nameView = nameTextView;
  }

  @Override
  public void onClick(View view) {
    // An empty base directory is treated as missing storage, and the play path is not taken.
    if (AppState.baseDirectory.length() > 0) {
      int id = NumberUtils.parseIntOrZero(nameView.getText().toString());
      Effect clickedEffect = VoiceEffectManager.findEffectById(id);
      // Fills AppState.audioEngine from the clicked effect before its name is sent below.
      Effect.copyTo(clickedEffect, AppState.audioEngine);

      TabsActivity.tabMode = 2;

      // send the new effect to the audio player
      AudioPlayer.handler.obtainMessage(4,
                                        0,
                                        0,
                                        AppState.audioEngine.name).sendToTarget();
    } else {
      DialogUtils.show(adapter.context,
                             R.layout.sdcard_not_available);
    }
  }
}
