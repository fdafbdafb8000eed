package com.blogspot.solveno.sintetizadordevoz;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {

	/**
	 * Empty on purpose; the dialog closes itself after any button press.
	 */
	public void onClick(final DialogInterface dialog, final int which) {
		//do nothing and close dialog
	}	
}
