package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

/**
 * Each onTick() call flips panel.finished and shows or hides panel.view to match.
 */
class VisibilityToggleListener implements TimerCallback {
    final TimedViewController panel;

    VisibilityToggleListener(TimedViewController panel) {
        this.panel = panel;
    }

    @Override
    public void onTick() {
        panel.finished = !panel.finished;
        if (panel.finished) {
            panel.view.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the view but keeps its layout space.
            panel.view.setVisibility(View.INVISIBLE);
        }
        // Called only after both the flag and the view are updated.
        panel.mainTimer.resume();
    }
}
