/*
 * Keeps the WAV name dialog's accept button enabled only while the name field holds text, checking
 * again on every edit.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

class AcceptButtonTextWatcher implements TextWatcher {
    final WavNameDialogCallback owner;

	private final Button button;
	
		AcceptButtonTextWatcher(WavNameDialogCallback owner, Button button) {
        this.owner = owner;
		this.button = button;
    }
	
	/**
	 * Reads the shared TtsPanel.wavNameEditText, which WavNameDialogCallback sets, rather than the
	 * s argument; any length above zero enables the button.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int after) {
		   if (TtsPanel.wavNameEditText.getText().toString().length() > 0) {
			   button.setEnabled(true);
		   }
		   else {
			   button.setEnabled(false);
		   }
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void afterTextChanged(Editable s) {
	}
}
