/*
 * Opens the system picker for a plain-text document from the TTS menu, closing the menu first;
 * nothing happens while no TTS engine exists.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.content.Intent;
import android.view.View;

// Handle import text button click.
class ImportTextClickListener implements View.OnClickListener {
	private final Context context;

	ImportTextClickListener(Context context) {
		this.context = context;
	}

	public void onClick(final View v) {
	  	if (TtsController.tts != null) {	  				   	   	
	  	  	TtsPanel.menuPopup.dismiss();
	  	  	//get text from file
	       	Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	       	// The context must be a TabsActivity, or the cast throws; the chosen file comes back
	       	// to its onActivityResult under request code 124.
	       	intent.addCategory(Intent.CATEGORY_OPENABLE);
	       	intent.setType("text/plain");
	       	((TabsActivity)context).startActivityForResult(Intent.createChooser(intent,
	       			context.getResources().getString(R.string.tts_menu_import_text)), 124);
  		}
	}		
}
