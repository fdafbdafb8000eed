/*
 * Starts the timer from the dialog's current values, but only when the total time is above zero.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class StartTimerClickListener implements View.OnClickListener {
    StartTimerClickListener() {
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed even when the total is zero, so pressing start with 00:00:00 just
        // closes it.
        TimerDialog.dialog.dismiss();
        if (TimerDialog.getTotalMillis().longValue() > 0) {
            AppState.timerCount = 0;
            TimerDialog.repeatTimes = 0;
            if (TimerDialog.repeatCheckBox.isChecked()) {
                // The typed count is read only while the checkbox is checked; otherwise
                // repeatTimes stays 0.
                TimerDialog.repeatTimes = NumberUtils.parseIntOrZero(TimerDialog.repeatTimesEditText.getText().toString());
            }
            TimerDialog.start();
        }
    }
}
