/*
 * On confirming the clear dialog, empties the editor and refreshes the panel's buttons. Then it
 * rebuilds the sentence starts, sentence index and seek bar for the now empty text.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.DialogInterface;
import android.widget.EditText;

// Handle confirmation of the clear text dialog.
class ClearTextConfirmListener implements DialogInterface.OnClickListener {
	private final EditText text;

	ClearTextConfirmListener(EditText text) {
		this.text = text;
	}

	public void onClick(final DialogInterface dialog, final int which) {
        text.setText("");
		TtsPanel.updateButtonStates(true);
		// Sentence starts are recomputed before the seek bar range is set, because that range is
		// sized from them.
		TtsController.computeSentenceStarts(text.getText().toString());		
		TtsController.sentenceIndex = TtsController.findSentenceIndex(TtsPanel.textEditor.getSelectionStart());
		TtsPanel.tokensSeekBar.setMax(TtsController.sentenceStarts.size() - 1);				
		TtsPanel.tokensSeekBar.setProgress(TtsController.sentenceIndex);		
	}
}
