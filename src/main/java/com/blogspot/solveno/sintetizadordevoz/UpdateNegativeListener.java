/*
 * Handler for the "no" button of the update prompt. It does nothing, so the dialog's default
 * button handling just closes it.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.DialogInterface;

class UpdateNegativeListener implements DialogInterface.OnClickListener {

	final UpdateCheckTask task;
	
	UpdateNegativeListener(UpdateCheckTask task) {
		this.task = task;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int button) {}

}
