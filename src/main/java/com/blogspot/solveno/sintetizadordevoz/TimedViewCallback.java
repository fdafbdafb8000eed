/*
 * When its timer fires, cancels both timers of the owning TimedViewController and then applies
 * that controller's final view visibility.
 */
package com.blogspot.solveno.sintetizadordevoz;

class TimedViewCallback implements TimerCallback {
	final TimedViewController owner;

	TimedViewCallback(TimedViewController timedViewController) {
		owner = timedViewController;
	}

	@Override
	public void onTick() {
		owner.delayTimer.cancel();
		owner.mainTimer.cancel();
		owner.applyVisibility();
	}
}
