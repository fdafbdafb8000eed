/*
 * Delete item of the per-sound menu. It closes the menu and hands its sound id to
 * SoundMenu.confirmDelete, which opens the confirmation dialog; nothing is deleted here.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

	class DeleteClickListener implements View.OnClickListener {
		private final LayoutDialog menu;
		private final Context context;
		private final int soundFileId;
		DeleteClickListener(LayoutDialog menu, Context context, int soundFileId) {
			this.menu = menu;
			this.context = context;
			this.soundFileId = soundFileId;
		}
		public void onClick(View view) {
			this.menu.dismiss();
			SoundMenu.confirmDelete(this.context, this.soundFileId);
		}
	}
