/*
 * Mixer item of the per-sound menu. It closes the menu and starts a ResampleTask on the file named
 * in AppState.selectedSound, which showMenu filled, with results posted to MainActivity.uih under
 * code 115.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

	class MixerClickListener implements View.OnClickListener {
		private final LayoutDialog menu;
		private final Context context;
		MixerClickListener(LayoutDialog menu, Context context) {
			this.menu = menu;
			this.context = context;
		}
		public void onClick(View view) {
			this.menu.dismiss();
			new ResampleTask(this.context,
					AppState.baseDirectory + "sounds/" + AppState.selectedSound.name, MainActivity.uih,  115,
							true).execute();
		}
	}
