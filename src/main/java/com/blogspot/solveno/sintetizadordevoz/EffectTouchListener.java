/*
 * Highlights a touched effect row. A touch-down swaps in the shape3 background and schedules
 * ResetBackgroundRunnable, while a release or move restores the shape background. The adapter's
 * shared pressed flag keeps a second row from highlighting until one of these clears it.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * This listener handles the case when the user taps on a
 * particular effect in the list.
 */


class EffectTouchListener implements View.OnTouchListener {

  /**
   * ResetBackgroundRunnable reads the adapter's context and press flag through this field.
   */
  final EffectAdapter adapter;
  private final LinearLayout layout;

  EffectTouchListener(EffectAdapter adapter, LinearLayout layout) {
    this.adapter = adapter;
    this.layout = layout;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // The reset is posted 500 ms later, so the highlight clears even if no up or move event
    // arrives.
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      if (!adapter.pressed) {
        adapter.pressed = true;
        int padding = 10;

        layout.setBackgroundDrawable(adapter.context.getResources().getDrawable(
                R.drawable.shape3));
        // Padding is set again after each background change, since a new background drawable can
        // replace the view's padding.
        layout.setPadding(0, padding, 0, padding);

        new Handler().postDelayed(new ResetBackgroundRunnable(this, layout), 500L);
      }
    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
            || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
      int padding = 10;

      layout.setBackgroundDrawable(adapter.context.getResources().getDrawable(
              R.drawable.shape));
      layout.setPadding(0, padding, 0, padding);
      adapter.pressed = false;
    }

    // Returning false leaves the event unconsumed, so the row's click and long-click listeners
    // still fire.
    return false;
  }
}
