/*
 * Toggles the timer of the sound with the stored id from its menu. When the timer is off,
 * TimerDialog opens to set one. When it is on, the alarm is cancelled.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

	class SoundTimerClickListener implements View.OnClickListener {
		private final LayoutDialog menu;
		private final int soundFileId;
		private final Context context;
		SoundTimerClickListener(LayoutDialog menu, int soundFileId, Context context) {
			this.menu = menu;
			this.soundFileId = soundFileId;
			this.context = context;
		}
		public void onClick(View view) {
			this.menu.dismiss();
			SoundRecord sound = VoiceEffectManager.findSoundById(soundFileId);
			if (! sound.timerEnabled) {
				TimerDialog.show(this.context, null, sound);
			}
			else {
				// The alarm is cancelled before the sound's timer flag is toggled; when the timer
				// is off, the flag is left to TimerDialog.
				TimerDialog.cancelAlarm();
				VoiceEffectManager.toggleSoundTimer(soundFileId);
			}
		}
	}
