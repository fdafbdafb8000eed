/*
 * When the timer dialog is cancelled, dismisses the dialog stored in TimerDialog.dialog by
 * TimerDialog.show.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.DialogInterface;

class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    DismissOnCancelListener() {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        TimerDialog.dialog.dismiss();
    }
}
