/*
 * Closes the timer dialog held in TimerDialog.dialog when its cancel button is clicked.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    DismissClickListener() {
    }

    @Override
    public void onClick(View v) {
        TimerDialog.dialog.dismiss();
    }
}
