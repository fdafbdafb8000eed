/*
 * Forwards a dialog's show event to an optional MenuActionListener as ACTION_SHOW, with a null
 * view target and the layout stored at construction.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.DialogInterface;
import android.view.ViewGroup;

class DialogShowListener implements DialogInterface.OnShowListener{

	private final MenuActionListener listener;
	private final ViewGroup arg;
	
	DialogShowListener(MenuActionListener listener, ViewGroup arg){
		this.listener = listener;
		this.arg = arg;
	}
	
	@Override
	public void onShow(DialogInterface arg0) {
		if(this.listener != null) listener.onAction(DialogActions.ACTION_SHOW, null, this.arg);		
	}
	
	


}
