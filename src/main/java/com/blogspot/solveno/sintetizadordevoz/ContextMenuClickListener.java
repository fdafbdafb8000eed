/*
 * Click listener that ignores the clicked view and opens the context menu of the activity's
 * aboutImg view instead.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class ContextMenuClickListener implements View.OnClickListener {

        ContextMenuClickListener(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        public final void onClick(View view) {
            activity.aboutImg.showContextMenu();
        }

        final MainActivity activity;
    }
