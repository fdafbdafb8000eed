/*
 * Runnable that CountdownTimer posts. It fires the timer's callback once and skips the call when
 * no callback is set.
 */
package com.blogspot.solveno.sintetizadordevoz;

class CountdownRunnable implements Runnable {

	final CountdownTimer timer; 

	CountdownRunnable(CountdownTimer timer) {
		this.timer = timer;
	}
	
	@Override
	public void run() {
		// The callback is read at run time, so a callback replaced by a later start is the one
		// that gets called.
		if (timer.callback != null){
			timer.callback.onTick();
		}
	}
	
}
