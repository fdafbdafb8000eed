/*
 * Switches the engine to the locale at the chosen spinner position and, when a UI handler is set,
 * posts MSG_LANGUAGE_CHANGED with a two-element array of language code and country.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

class LanguageSelectListener implements AdapterView.OnItemSelectedListener {
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The first selection event is skipped
        TtsController.languageSelectCount++;
        // Counting from 1 after populateLanguages resets the counter, only the second and later
        // events change the language.
        if (TtsController.languageSelectCount>1) {
    		TtsController.tts.setLanguage(new Locale(
    				TtsController.locales[position].languageCode,
    				TtsController.locales[position].country));
    		if (TtsController.uiHandler!=null) {
    			String[] msgData={TtsController.locales[position].languageCode.toString(),
    					TtsController.locales[position].country.toString()
    					};
    			TtsController.uiHandler.obtainMessage(
    					TtsController.MSG_LANGUAGE_CHANGED, 0, 0, msgData).sendToTarget();
    		}
        }
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
