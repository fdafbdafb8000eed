package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

// Handle languages menu item button  click.
class LanguageClickListener implements View.OnClickListener {
	/**
	 * Opens the language spinner's dropdown as if it were tapped.
	 */
	public void onClick(final View v) {
		TtsPanel.languageSpinner.performClick();
  	}	
}
