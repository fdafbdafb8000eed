/*
 * On every edit, works out which sentence holds the cursor, using the editor's selection start,
 * and refreshes the panel's buttons. The before and after callbacks do nothing.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.text.Editable;
import android.text.TextWatcher;

class SentenceIndexWatcher implements TextWatcher {

	@Override
	public void afterTextChanged(Editable editable) {}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int before, int count) {}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		// Reads the cursor from TtsPanel.textEditor rather than from the text argument, so that
		// editor must be set while this watcher is attached.
		TtsController.sentenceIndex = TtsController.findSentenceIndex(TtsPanel.textEditor.getSelectionStart());
		TtsPanel.updateButtonStates(true);
	}

}
