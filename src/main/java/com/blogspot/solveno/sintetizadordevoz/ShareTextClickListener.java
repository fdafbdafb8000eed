/*
 * Shares the text editor's content when clicked, closing the menu popup first.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

class ShareTextClickListener implements View.OnClickListener {
	private final Context context;

	ShareTextClickListener(Context context) {
		this.context = context;
	}

	public void onClick(final View v) {
		// Nothing happens while TtsController.tts is null or the editor is empty, and the popup
		// stays open.
		if (TtsController.tts != null) {
			if (TtsPanel.textEditor.getText().toString().length() > 0) {
				TtsPanel.menuPopup.dismiss();
				TtsPanel.shareText(context);
			}
		}
	}
}
