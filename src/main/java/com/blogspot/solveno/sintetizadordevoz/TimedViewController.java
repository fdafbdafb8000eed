package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

/**
 * Applies a final visibility to a view once its timers run out.
 */
public class TimedViewController {
	Context context;	
	View view;
	Boolean hidden;
	CountdownTimer mainTimer = null;
	CountdownTimer delayTimer = null;
	Boolean finished = true;
	
	/**
	 * Starts the timers for the given view.
	 * @param view the View whose visibility is set
	 * @param delay time for the delay timer, or 0 for none
	 * @param duration time for the main timer
	 * @param hidden true to make the view invisible when finished, false to make it visible
	 */
	public TimedViewController(Context context, View view, long delay, long duration, Boolean hidden) {
		// With a delay, duration must not exceed it; otherwise nothing starts, the fields stay
		// null and finished stays true.
		if (delay > 0 && duration > delay) {
			return;
		}
		
		this.context = context;		
		this.view = view;
		this.hidden = hidden;
		
		finished = false;

		delayTimer = null;
		// A delay of 0 or less starts only the main timer.
		if (delay > 0) {
			delayTimer = new CountdownTimer();
			delayTimer.start(delay, new TimedViewCallback(this));
		}

		mainTimer = new CountdownTimer();
		mainTimer.start(duration, new VisibilityToggleListener(this));	
	}
	
	/**
	 * Stops whichever timers exist and applies the final visibility at once, if there is a view.
	 */
	public void cancel() {
		if (delayTimer != null) {
			delayTimer.cancel();
		}
		if (mainTimer != null) {
			mainTimer.cancel();
		}
		// A controller that never started has no view to set.
		if (view != null) {
			applyVisibility();
		}
	}
	
	final void applyVisibility() {
		// INVISIBLE keeps the view's layout space, unlike GONE.
		if (hidden) {
			view.setVisibility(View.INVISIBLE);
		} else {
			view.setVisibility(View.VISIBLE);
		}
	}
}
