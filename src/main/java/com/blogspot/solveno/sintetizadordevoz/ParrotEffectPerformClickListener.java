/*
 * Clicks are forwarded to the activity's _parrotModeEffectButton, so that button's own listener
 * runs; the low-resolution button is not used here.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class ParrotEffectPerformClickListener implements View.OnClickListener {
      final MainActivity activity;

      ParrotEffectPerformClickListener(MainActivity mainActivity) {
          this.activity = mainActivity;
      }

      @Override
      public void onClick(View view) {
          activity._parrotModeEffectButton.performClick();
      }
}
