/*
 * Toggles the shake trigger for one sound. If shake is off, a CopyUriTask copies the sound file to
 * shake.wav in the base directory; if it is on, shake.wav is deleted. VoiceEffectManager then
 * flips the record's flag.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

	class ShakeClickListener implements View.OnClickListener {
		private final LayoutDialog menu;
		private final int soundFileId;
		private final Context context;
		ShakeClickListener(LayoutDialog menu, int soundFileId, Context context) {
			this.menu = menu;
			this.soundFileId = soundFileId;
			this.context = context;
		}
		public void onClick(View view) {
			this.menu.dismiss();
			SoundRecord sound = VoiceEffectManager.findSoundById(soundFileId);
			// The flag is read before the toggle on the last line, so this branch sees the old
			// state and makes the file match the new one.
			if (! sound.shakeEnabled) {
				new CopyUriTask(AppState.baseDirectory + "sounds/" + sound.name,
						AppState.baseDirectory + "shake.wav", this.context,
						this.context.getResources().getString(R.string.sounds_processing), null).execute();
			} else {
				FileUtils.deleteFile(AppState.baseDirectory, "shake.wav");
			}
			VoiceEffectManager.toggleSoundShake(soundFileId);
		}
	}
