/*
 * Toggle action that passes the stored context to TtsPanel.togglePlayback.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;

class PlayToggleListener implements ToggleListener {
	
	private final Context context;

	PlayToggleListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onToggle() {
		TtsPanel.togglePlayback(context);
	}

}
