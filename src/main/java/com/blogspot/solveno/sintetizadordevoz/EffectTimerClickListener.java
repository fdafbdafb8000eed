package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

/**
 * This listener handles the case when an effect needs to be
 * applied at a set time.
 */


class EffectTimerClickListener implements View.OnClickListener {
  private final LayoutDialog outer;
  private final int effectId;
  private final Context context;

  EffectTimerClickListener(LayoutDialog layoutDialog, int eId, Context c) {
    outer = layoutDialog;
    effectId = eId;
    context = c;
  }

  @Override
  public void onClick(View view) {
    outer.dismiss();

    Effect selected = VoiceEffectManager.findEffectById(effectId);

    // If no timer is set, the timer dialog opens. If one is set, the alarm is cancelled and the
    // effect's selection is toggled.
    if (!selected.timer) {
      TimerDialog.show(context, selected, null);
    } else {
      TimerDialog.cancelAlarm();
      VoiceEffectManager.toggleEffectTimer(effectId);
    }
  }
}
