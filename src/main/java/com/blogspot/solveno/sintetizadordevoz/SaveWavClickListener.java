/*
 * Handles the save-as-WAV menu item: only with a TTS engine and non-empty text does it close the
 * menu and hand off to TtsPanel.saveWav.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

class SaveWavClickListener implements View.OnClickListener {
	private final Context context;

	SaveWavClickListener(Context context) {
		this.context = context;
	}

	public void onClick(final View v) {
		if (TtsController.tts != null) {				    			
			if (TtsPanel.textEditor.getText().toString().length() > 0) {
				TtsPanel.menuPopup.dismiss();
				TtsPanel.saveWav(context);
	       	}
	   	}
	}
}
