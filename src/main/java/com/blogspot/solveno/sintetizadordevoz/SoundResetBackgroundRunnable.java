/*
 * Restores a pressed row to its normal look: the shape drawable as background, 10 px padding at
 * top and bottom, and the adapter's pressed flag cleared.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.LinearLayout;

class SoundResetBackgroundRunnable implements Runnable {
    final HighlightTouchListener touchListener;
    private final LinearLayout layout;

    SoundResetBackgroundRunnable(HighlightTouchListener touchListener, LinearLayout linearLayout) {
        this.touchListener = touchListener;
        this.layout = linearLayout;
    }

    @Override
    public void run() {
        this.layout.setBackgroundDrawable(this.touchListener.adapter.context.getResources().getDrawable(R.drawable.shape));
        // Set after the background because setting a drawable background can replace the view's
        // padding with the drawable's own.
        this.layout.setPadding(0, 10, 0, 10);
        this.touchListener.adapter.pressed = false;
    }
}
