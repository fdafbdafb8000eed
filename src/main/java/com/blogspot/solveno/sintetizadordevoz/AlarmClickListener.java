/*
 * Click handler for the alarm item of the per-sound menu. It closes the menu, looks up the sound
 * by the id it was given at construction, and opens the set-ringtone dialog for that file in the
 * sounds folder with type code 3.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

	class AlarmClickListener implements View.OnClickListener {
		private final LayoutDialog menu;
		private final int soundFileId;
		private final Context context;
		AlarmClickListener(LayoutDialog menu, int soundFileId, Context context) {
			this.menu = menu;
			this.soundFileId = soundFileId;
			this.context = context;
		}
		public void onClick(View view) {
			this.menu.dismiss();
			// A failed lookup would throw at sound.name, after the menu has already been
			// dismissed.
			SoundRecord sound = VoiceEffectManager.findSoundById(soundFileId);
			RingtoneUtils.showSetRingtoneDialog(this.context,
					AppState.baseDirectory + "sounds/", sound.name, 3);
		}
	}
