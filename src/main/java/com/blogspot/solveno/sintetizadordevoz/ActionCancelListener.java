/*
 * Forwards a dialog's cancellation to a MenuActionListener as DialogActions.ACTION_CANCEL, with no
 * item and the stored ViewGroup.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.DialogInterface;
import android.view.ViewGroup;

class ActionCancelListener implements DialogInterface.OnCancelListener{

	private final MenuActionListener listener;
	private final ViewGroup arg;
	
	ActionCancelListener(MenuActionListener listener, ViewGroup arg){
		this.listener = listener;
		this.arg = arg;
	}
	
	@Override
	public void onCancel(DialogInterface arg0) {
		// A null listener makes cancelling do nothing.
		if(this.listener != null) listener.onAction(DialogActions.ACTION_CANCEL, null, this.arg);
	}
	
	
}
