/*
 * Toggle action that asks TtsPanel to show its clear-text confirmation for the shared text editor,
 * using the context given at construction.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;

class ClearToggleListener implements ToggleListener {
	
	private final Context context; 
	
	ClearToggleListener(Context context) {
		this.context = context;
	}

	@Override
	public void onToggle() {
		TtsPanel.showClearConfirmDialog(context, TtsPanel.textEditor);
	}

}
