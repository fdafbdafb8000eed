/*
 * Toggle action that opens the TtsPanel menu with the context given at construction.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;

class MenuToggleListener implements ToggleListener {
	
	private final Context context;

	MenuToggleListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onToggle() {
		TtsPanel.showMenu(context);
	}

}
