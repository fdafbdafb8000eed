/*
 * Toggle action that inserts the clipboard text at the editor's cursor and then refreshes the
 * panel's button states.
 */
package com.blogspot.solveno.sintetizadordevoz;

class PasteToggleListener implements ToggleListener {

	@Override
	public void onToggle() {
		TtsPanel.insertTextAtCursor(TtsPanel.textEditor, TtsPanel.getClipboardText());
		TtsPanel.updateButtonStates(true);
	}

}
