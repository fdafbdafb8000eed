/*
 * Closes the TTS menu popup and opens the speech settings dialog; menuPopup is assigned by
 * TtsPanel.showMenu, which attaches this listener.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

// Handle speech settings menu button click.
class SpeechSettingsClickListener implements View.OnClickListener {
	private final Context context;

	SpeechSettingsClickListener(Context context) {
		this.context = context;
	}
	
	public void onClick(final View v) {
		TtsPanel.menuPopup.dismiss();
		TtsPanel.showSettingsDialog(context);
	}			
}
