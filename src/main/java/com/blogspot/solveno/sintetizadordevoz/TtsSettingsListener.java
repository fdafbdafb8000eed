/*
 * Menu listener for the speech settings dialog. On ACTION_SHOW it finds the pitch and speed seek
 * bars, stores them in TtsPanel and sets them from AppState. On a click it closes the dialog; the
 * accept button then applies and saves the bar values, and the system button opens the device's
 * speech settings.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

class TtsSettingsListener implements MenuActionListener {

	@Override
	public void onAction(int action, View view, ViewGroup container) {
		if (action == DialogActions.ACTION_SHOW) {
			
			TtsPanel.pitchSeekBar = (SeekBar) container.findViewById(R.id.ttsPitchSeekBar);
			// Progress 0 to 20 maps to 0.0 to 2.0 in steps of 0.1; for example, a pitch of 1.0
			// gives 1.0 × 20 / 2 = 10.
			TtsPanel.pitchSeekBar.setMax(20);
			TtsPanel.pitchSeekBar.setProgress((int) (AppState.pitch * 20.0F / 2.0F));
			TtsPanel.pitchSeekBar.setOnSeekBarChangeListener(new TtsPitchSeekBarListener(this));
			
			TtsPanel.speedSeekBar = (SeekBar) container.findViewById(R.id.ttsSpeedSeekBar);
			TtsPanel.speedSeekBar.setMax(20);
			TtsPanel.speedSeekBar.setProgress((int) (AppState.speed * 20.0F / 2.0F));
			TtsPanel.speedSeekBar.setOnSeekBarChangeListener(new TtsSpeedSeekBarListener(this));
		}
		
		if (action == DialogActions.ACTION_CLICK) {
			if (view.getId() == R.id.tts_settings_cancel_button){
				DialogActions.dismiss();
			}
			
			if (view.getId() == R.id.tts_settings_accept_button){
				DialogActions.dismiss();
				// With no engine the dialog closes, but nothing is applied or saved.
				if (TtsController.tts == null) {
					return;
				}
				
				// Reverses the show mapping: progress 13 gives 13 × 2 / 20 = 1.3.
				AppState.pitch = ((float)(TtsPanel.pitchSeekBar.getProgress() * 2)) / 20;
				AppState.speed = ((float)(TtsPanel.speedSeekBar.getProgress() * 2)) / 20;
				TtsController.tts.setPitch(AppState.pitch);
				TtsController.tts.setSpeechRate(AppState.speed);
				// Saved like the language, so the next engine starts with them.
				PrefsUtils.saveAllPrefs();
			}
			
			if (view.getId() == R.id.tts_settings_system_button){
				DialogActions.dismiss();
				
				// Opens the system text-to-speech settings screen by its action string. NEW_TASK
				// lets startActivity work even when the static context is not an Activity.
				Intent intent = new Intent();
	            intent.setAction("com.android.settings.TTS_SETTINGS");
	            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            TabsActivity.context.startActivity(intent);
			}
		}
	}

}
