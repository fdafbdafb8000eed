/*
 * Shares the effect with the stored id through AudioEffects.shareEffect, starting from the
 * long-tap dialog that opened it.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

/**
 * This listener shares the selected effect from the
 * longtap dialog.
 */


class ShareEffectConfigListener implements View.OnClickListener {
  private final LayoutDialog outer;
  private final int effectId;
  private final Context context;

  ShareEffectConfigListener(LayoutDialog layoutDialog, int eId, Context c) {
    outer = layoutDialog;
    effectId = eId;
    context = c;
  }

  @Override
  public void onClick(View view) {
    // The dialog is closed first, so it is already gone when the effect is looked up and shared.
    outer.dismiss();
    Effect selected = VoiceEffectManager.findEffectById(effectId);
    AudioEffects.shareEffect(context, selected);
  }
}
