/*
 * Handles clicks on views inside a DialogActions dialog. It closes the shared dialog unless the
 * view opts out, then reports the click to the menu listener along with the dialog's root
 * container.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.view.ViewGroup;

class ActionClickListener implements View.OnClickListener {
	
	final ActionViewBinder outer;
	private final MenuActionListener listener;
	private final ViewGroup container;
	
	ActionClickListener(ActionViewBinder outer, MenuActionListener listener, ViewGroup container) {
		this.outer = outer;
		this.listener = listener;
		this.container = container;
	}

	@Override
	public void onClick(View view) {
		// A view whose tag text is exactly "nodismiss" keeps the dialog open, and an untagged view
		// closes it. Closing happens before the listener runs.
		if (view.getTag() == null || !view.getTag().toString().equals("nodismiss")){
			DialogActions.dismiss();
		}
		
		if (listener != null) {
			listener.onAction(DialogActions.ACTION_CLICK, view, container);
		}
	}
}
