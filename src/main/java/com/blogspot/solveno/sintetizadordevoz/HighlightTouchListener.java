/*
 * Gives a sound row's layout a pressed look on touch-down and restores it on release or movement.
 * The adapter's pressed flag is shared across rows, so only one highlight is active at a time. A
 * delayed SoundResetBackgroundRunnable receives this listener and the layout.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class HighlightTouchListener implements View.OnTouchListener {
    final SoundListAdapter adapter;
    private final LinearLayout layout;

    HighlightTouchListener(SoundListAdapter adapter, LinearLayout linearLayout) {
        this.adapter = adapter;
        this.layout = linearLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The highlighted flag stops a second highlight and a second reset from being queued.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!this.adapter.pressed) {
                this.adapter.pressed = true;
                this.layout.setBackgroundDrawable(this.adapter.context.getResources().getDrawable(R.drawable.shape3));
                // Padding is set again after each background change, so the row keeps 10 px above
                // and below whatever the drawable would give.
                this.layout.setPadding(0, 10, 0, 10);
                // The Handler is bound to the thread that handles the touch, so the runnable runs
                // there 500 ms later.
                new Handler().postDelayed(new SoundResetBackgroundRunnable(this, this.layout), 500);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
            this.layout.setBackgroundDrawable(this.adapter.context.getResources().getDrawable(R.drawable.shape));
            this.layout.setPadding(0, 10, 0, 10);
            this.adapter.pressed = false;
        }
        // Returning false leaves the touch unconsumed, so the view's own click and long-click
        // handling still runs.
        return false;
    }
}
