/*
 * Click handler for the ringtone item of the per-sound menu. It closes the menu, looks up the
 * sound by its stored id, and opens the set-ringtone dialog for that file in the sounds folder
 * with type code 1.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

	class RingtoneClickListener implements View.OnClickListener {
		private final LayoutDialog menu;
		private final int soundFileId;
		private final Context context;
		RingtoneClickListener(LayoutDialog menu, int soundFileId, Context context) {
			this.menu = menu;
			this.soundFileId = soundFileId;
			this.context = context;
		}
		public void onClick(View view) {
			this.menu.dismiss();
			SoundRecord sound = VoiceEffectManager.findSoundById(soundFileId);
			RingtoneUtils.showSetRingtoneDialog(this.context,
					AppState.baseDirectory + "sounds/", sound.name, 1);
		}
	}
