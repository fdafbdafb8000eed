/*
 * Called by CountdownRunnable when a CountdownTimer delay ends.
 */
package com.blogspot.solveno.sintetizadordevoz;

public interface TimerCallback {
	void onTick();
}
