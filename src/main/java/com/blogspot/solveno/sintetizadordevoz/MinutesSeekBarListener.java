package com.blogspot.solveno.sintetizadordevoz;

import android.widget.SeekBar;

/**
 * Keeps TimerDialog.minutes at the bar's value and shows the new time.
 */
class MinutesSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TimerDialog.minutes = progress;
        TimerDialog.updateTimeText();
    }
}
