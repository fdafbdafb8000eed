/*
 * Runs one Runnable after a delay on a Handler of the calling thread. cancel removes the Runnable
 * if it is still pending and forgets the handler, so a second cancel does nothing.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.os.Handler;

public class DelayedRunner {

	private Handler handler;
	private Runnable runnable;
	
	public void start(long delay, Runnable runnable) {
		this.runnable = runnable;
		// Each start creates a new handler, and a Runnable posted by an earlier start stays on the
		// old one.
		handler = new Handler();
		handler.postDelayed(runnable, delay);
	}
	
	public void cancel() {
		if (handler != null){
			handler.removeCallbacks(runnable);
			handler = null;
		}
	}
}
