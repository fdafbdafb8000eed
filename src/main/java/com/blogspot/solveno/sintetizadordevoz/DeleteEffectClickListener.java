package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

/**
 * This listener handles what happens when 'Delete' is selected from
 * the longtap dialog that appears when clicking on a sound effect.
 */


class DeleteEffectClickListener implements View.OnClickListener {
  private final LayoutDialog outer;
  private final Context context;
  private final int effectId;

  DeleteEffectClickListener(LayoutDialog layoutDialog,
                        Context c,
                        int eId) {
    outer = layoutDialog;
    context = c;
    effectId = eId;
  }

  @Override
  public void onClick(View view) {
    // Only dismisses this menu and opens the delete dialog. Nothing is removed here.
    outer.dismiss();
    EffectMenus.showDeleteDialog(context, effectId);
  }
}
