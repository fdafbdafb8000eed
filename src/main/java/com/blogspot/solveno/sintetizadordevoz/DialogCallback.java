/*
 * Called by DismissRunnable after it closes DialogUtils' timed dialog, and then cleared.
 */
package com.blogspot.solveno.sintetizadordevoz;

public interface DialogCallback {
	public void onDismissed();
}
