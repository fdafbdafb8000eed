/*
 * Visitor that gives each visited view a click listener bound to one menu listener and one
 * container, so every click in a dialog reaches the same handler.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.view.ViewGroup;

class ActionViewBinder implements ViewVisitor {
	
	private final MenuActionListener listener;
	private final ViewGroup container;
	
	ActionViewBinder(MenuActionListener listener, ViewGroup container) {
		this.listener = listener;
		this.container = container;
	}
	
	@Override
	public void accept(View view) {
		// Each view gets its own listener, and the binder passes itself along as the outer
		// reference.
		view.setOnClickListener(new ActionClickListener(this, listener, container));
	}	
}
