package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Walks a view tree and hands every clickable view to the visitor. Lists and spinners are
 * skipped with their children, since they take no click listener.
 */
class ViewTraverser {

	void traverse(ViewGroup group, ViewVisitor visitor) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof AdapterView) continue;
			if (child.isClickable()) visitor.accept(child);
			if (child instanceof ViewGroup) traverse((ViewGroup) child, visitor);
		}
	}
}
