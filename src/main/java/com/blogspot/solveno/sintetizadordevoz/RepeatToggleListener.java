/*
 * Keeps the timer's repeat count in step with the repeat checkbox: checking sets it to 1 and
 * unchecking sets it to 0. It then copies the count into AppState.timerCount and refreshes the
 * repeat views.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.CompoundButton;

class RepeatToggleListener implements CompoundButton.OnCheckedChangeListener {
    RepeatToggleListener() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            TimerDialog.repeatTimes = 1;
        } else {
            TimerDialog.repeatTimes = 0;
        }
        AppState.timerCount = TimerDialog.repeatTimes;
        TimerDialog.updateRepeatViews();
    }
}
