/*
 * One-shot delayed callback on a Handler. start posts a tick after the interval, cancel removes
 * it, resume posts it again with the same interval, and release cancels and drops the handler.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.os.Handler;

public class CountdownTimer {

	private Handler handler;
	private Runnable runnable;
	
	private long intervalMillis;
	
	TimerCallback callback;
	
	public void start(long time, TimerCallback callback){
		
		this.intervalMillis = time;
		this.callback = callback;
		// new Handler() binds to the calling thread's Looper, so start must run on a thread that
		// has one, and the tick runs on that thread.
		handler = new Handler();
		runnable = new CountdownRunnable(this);
		handler.postDelayed(runnable, time);
	}
	
	public void cancel() {
		if (handler != null){
			handler.removeCallbacks(runnable);
		}
	}
	
	public void resume() {
		// Requires start to have run and release not to have, since handler is null otherwise.
		handler.postDelayed(runnable, intervalMillis);
	}
	
	public void release() {
		cancel();
		handler = null;
	}
}
