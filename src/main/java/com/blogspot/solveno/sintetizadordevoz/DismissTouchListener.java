/*
 * When enabled is true, reports each touch on a view as ACTION_CLOSE to an optional listener,
 * passing the touched view and the stored layout.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class DismissTouchListener implements View.OnTouchListener{

	private final Boolean enabled;
	private final MenuActionListener listener;
	private final ViewGroup arg;
		
	
	DismissTouchListener(Boolean enabled, MenuActionListener listener, ViewGroup arg){
		this.enabled = enabled;
		this.listener = listener;
		this.arg = arg;
		
	}

	@Override
	public boolean onTouch(View view, MotionEvent arg1) {
		if(this.enabled == true){
			if(view.getTag() != null){
				view.getTag().toString().equals("nodismiss");
			}
			if(listener != null) listener.onAction(DialogActions.ACTION_CLOSE, view, this.arg);
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
	
	

}
