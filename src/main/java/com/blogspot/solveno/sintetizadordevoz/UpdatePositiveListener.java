package com.blogspot.solveno.sintetizadordevoz;

import android.content.DialogInterface;

class UpdatePositiveListener implements DialogInterface.OnClickListener {

	final UpdateCheckTask task;
	
	UpdatePositiveListener(UpdateCheckTask task) {
		this.task = task;
	}
	
	/**
	 * Accepting opens the store page of the checked package.
	 */
	@Override
	public void onClick(DialogInterface dialog, int button) {
		Messages.openStorePage(task.checker.context, task.checker.packageName);
	}

}
