/*
 * Share item of the per-sound menu. It closes the menu, looks up the sound by its stored id, and
 * passes the sounds folder and the file name to VoiceEffectManager.shareSoundFile.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
	private final LayoutDialog menu;
	private final int soundFileId;
	private final Context context;
	ShareClickListener(LayoutDialog menu, int soundFileId, Context context) {
		this.menu = menu;
		this.soundFileId = soundFileId;
		this.context = context;
	}
	public void onClick(View view) {
		this.menu.dismiss();
		SoundRecord sound = VoiceEffectManager.findSoundById(soundFileId);
		VoiceEffectManager.shareSoundFile(this.context,
				AppState.baseDirectory + "sounds/", sound.name);
	}
}
