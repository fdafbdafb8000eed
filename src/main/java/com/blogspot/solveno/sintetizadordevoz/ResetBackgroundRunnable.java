/*
 * Runs 500 ms after a row's touch-down. It restores the normal shape background and the 10 px
 * vertical padding and clears the adapter's press flag, so a touch with no up or move event still
 * loses its highlight.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.LinearLayout;

class ResetBackgroundRunnable implements Runnable {
  final EffectTouchListener touchListener;
  private final LinearLayout layout;

  ResetBackgroundRunnable(EffectTouchListener touchListener, LinearLayout layout) {
    this.touchListener = touchListener;
    this.layout = layout;
  }

  @Override
  public void run() {
    layout.
        setBackgroundDrawable(
            touchListener.adapter.context.getResources().getDrawable(R.drawable.shape));
    final int px = 10; // 10px padding.
    layout.setPadding(0, px, 0, px);
    touchListener.adapter.pressed = false;
  }
}
