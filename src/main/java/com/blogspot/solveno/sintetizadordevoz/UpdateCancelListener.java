/*
 * Cancel listener for the update progress dialog. It flags the task as cancelled, so showResult
 * skips the update prompt and the toast.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnCancelListener {

	final UpdateCheckTask task;
	
	UpdateCancelListener(UpdateCheckTask task){
		this.task = task;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancelled = true;
	}

}
