/*
 * Handles the equalizer menu item by synthesizing the editor text to the shared TTS WAV file
 * through buildSpeech request type 0. Text over 4000 characters shows an error dialog and leaves
 * the menu open.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

class SendEqualizerClickListener implements View.OnClickListener {
	private final Context context;

	SendEqualizerClickListener(Context context) {
		this.context = context;
	}

	public void onClick(final View v) {
		if (TtsController.tts != null) {
			// The int length widens to long for this comparison, so exactly 4000 characters is
			// still accepted; empty text then does nothing.
			if ( TtsPanel.textEditor.getText().toString().length() <= 
					4000L) {
				if (TtsPanel.textEditor.getText().toString().length() > 0) {
					TtsPanel.menuPopup.dismiss();
					TtsPanel.buildSpeech(context, 0);
				}
	        }
			else {
				  //text too large
				  DialogUtils.show(context, 
						  R.layout.import_sound_error, 5000);
				  //set error text after dialog inflation
				  ((TextView)DialogUtils.dialog.findViewById(R.id.import_error_textView)).
				  	setText(context.getResources().getString(R.string.tts_text_too_large_error));
				  return;
			}
	   	}
	}
}
