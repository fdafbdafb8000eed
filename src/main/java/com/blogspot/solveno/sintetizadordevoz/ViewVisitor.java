/*
 * Callback that takes one view at a time; DialogActions passes an ActionViewBinder to
 * ViewTraverser as one.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

public interface ViewVisitor {
	void accept(View view);
}
