/*
 * Runnable that, when run, sets the given view's background color to 0, which is fully transparent
 * in ARGB.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class ClearBackgroundRunnable implements Runnable {

    ClearBackgroundRunnable(MyLinearLayoutItemMenu myLinearLayoutItemMenu, View view) {
        this.menu = myLinearLayoutItemMenu;
        this.view = view;
    }

    public void run() {
        view.setBackgroundColor(0);
    }

    final MyLinearLayoutItemMenu menu;
    private final View view;
}
