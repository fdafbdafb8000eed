package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

/**
 * This listener handles the case when 'Rename' is clicked on the
 * longtap dialog that appears when clicking on a sound effect.
 */


class RenameDialogListener implements View.OnClickListener {
  private final LayoutDialog outer;
  private final int effectId;
  private final Context context;

  RenameDialogListener(LayoutDialog layoutDialog,
                       int eId,
                       Context c) {
    outer = layoutDialog;
    effectId = eId;
    context = c;
  }

  @Override
  public void onClick(View view) {
    // The menu is dismissed before the rename dialog opens, so the two are never shown together.
    outer.dismiss();
    Effect selected = VoiceEffectManager.findEffectById(effectId);
    // The current name is passed only as the starting text. The effect itself is identified by
    // effectId.
    EffectMenus.showRenameDialog(context,
                                         selected.name,
                                         effectId);
  }
}
