/*
 * Handles the delete-confirmation dialog's actions: only a click on the accept button removes the
 * effect with the stored id. Show, cancel and a click on any other view leave the effects
 * unchanged.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

class DeleteEffectCallback implements MenuActionListener {

  private final Context context;
  private final int effectId;

  DeleteEffectCallback(Context c, int eId) {

    context = c;
    effectId = eId;
  }

  @Override
  public void onAction(int actionType,
                       View source,
                       ViewGroup container) {

    if (actionType == DialogActions.ACTION_SHOW) {
    }

    if (actionType == DialogActions.ACTION_CANCEL) {
    }

    if (actionType == DialogActions.ACTION_CLICK) {

      if (source.getId() == R.id.delete_effect_accept) {
        VoiceEffectManager.removeEffect(context, effectId);
      }

    }
  }
}
