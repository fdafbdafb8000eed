package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

/**
 * This listener handles the case when the user clicks and
 * holds on to a particular effect in the list.
 */


class EffectLongClickListener implements View.OnLongClickListener {
  /**
   * Records the row that was long-pressed.
   */
  final EffectAdapter adapter;

  EffectLongClickListener(EffectAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public boolean onLongClick(View view) {
    adapter.lastTouchedView = view;
    // Returns false, so the long press is not marked as handled.
    return false;
  }
}
