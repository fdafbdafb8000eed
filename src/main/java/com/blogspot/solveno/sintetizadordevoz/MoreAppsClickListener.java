/*
 * Closes the given dialog, then opens the developer's page in the store through Messages.show with
 * AppState.developerName and the stored context.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

class MoreAppsClickListener implements View.OnClickListener {

        MoreAppsClickListener(AboutDialog aboutDialog, Dialog dialog, Context context) {
            this.owner = aboutDialog;
            this.dialog = dialog;
            this.context = context;
        }

        public final void onClick(View view) {
            // The dialog is closed before the store activity is started.
            dialog.dismiss();
            Messages.show(context, AppState.developerName);
        }

        private final Dialog dialog;
        private final Context context;
        final AboutDialog owner;
    }
