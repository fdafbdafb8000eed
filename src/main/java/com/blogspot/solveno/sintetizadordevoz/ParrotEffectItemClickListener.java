/*
 * Picking an item in the parrot-mode effect list stores its position in AppState.selectedEffect,
 * puts that effect's name on the effect button and closes the dialog.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.widget.AdapterView;

class ParrotEffectItemClickListener implements AdapterView.OnItemClickListener {
    final ParrotEffectDialogInit owner;

ParrotEffectItemClickListener(ParrotEffectDialogInit parrotEffectDialogInit) {
       this.owner = parrotEffectDialogInit;
   }

   @Override
   public void onItemClick (AdapterView parent, View v, int position, long id) {
       AppState.selectedEffect = position;
       // Screens 480 pixels wide or narrower use the low-resolution button; the list position
       // indexes effectNames, so both must keep the same order.
       if (AppState.display.getWidth() <= 480) {
       	owner.activity._parrotModeEffectButtonLowRes.setText(owner.activity.effectNames[position]);
       } else {
       	owner.activity._parrotModeEffectButton.setText(owner.activity.effectNames[position]);
       }
       DialogActions.dismiss();
   }
}
