package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

	class EqualizerClickListener implements View.OnClickListener {
		private final LayoutDialog menu;
		private final Context context;
		EqualizerClickListener(LayoutDialog menu, Context context) {
			this.menu = menu;
			this.context = context;
		}
		public void onClick(View view) {
			this.menu.dismiss();
			// Uses the name that showMenu copied into AppState.selectedSound. The result goes to
			// uiHandler with code 114.
			new ResampleTask(this.context,
					AppState.baseDirectory + "sounds/" + AppState.selectedSound.name, MainActivity.uih,  114,
							true).execute();
		}
	}
