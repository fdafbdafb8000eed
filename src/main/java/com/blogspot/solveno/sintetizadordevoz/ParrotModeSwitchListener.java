/*
 * Listener for the parrot mode switch. It stores the checked state in AppState.parrotMode, swaps
 * the switch label and tells the activity to show or hide the parrot effect button.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.widget.CompoundButton;

class ParrotModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final MainActivity activity;

    ParrotModeSwitchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        AppState.parrotMode = checked;
        if (checked) {
        	MainActivity._enableParrotModeCheckBox.setText(MainActivity.mainContext.getResources().getString(R.string.parrot_mode_off));
        } else {
            // Turning the mode off clears the ambience measurement and resets playback through
            // VoiceEffectManager before the label changes.
            AppState.ambienceLevel = -1;
            VoiceEffectManager.resetPlayback();
        	MainActivity._enableParrotModeCheckBox.setText(MainActivity.mainContext.getResources().getString(R.string.parrot_mode_on));
        }
        activity.updateParrotEffectButtonVisibility(checked);
    }

}
