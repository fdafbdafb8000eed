/*
 * Dismisses the Dialog given at construction when the attached view is clicked; the AboutDialog is
 * stored as owner, but onClick never reads it.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Dialog;
import android.view.View;

/**
 * The about dialog's close button.
 */
class AboutCloseClickListener implements View.OnClickListener {

        AboutCloseClickListener(AboutDialog aboutDialog, Dialog dialog) {
            this.owner = aboutDialog;
            this.dialog = dialog;
        }

        public final void onClick(View view) {
            dialog.dismiss();
        }

        private final Dialog dialog;
        final AboutDialog owner;
    }
