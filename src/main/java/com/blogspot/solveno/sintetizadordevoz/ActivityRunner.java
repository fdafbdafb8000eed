/*
 * Runnable that, when run, calls initViews on the MainActivity it was given.
 */
package com.blogspot.solveno.sintetizadordevoz;

class ActivityRunner implements Runnable {
	final MainActivity activity;

	ActivityRunner(MainActivity mainActivity) {
	   this.activity = mainActivity;
	}

	/** @see Runnable#run() */
	@Override
	public void run() {
	    activity.initViews();
	}
}
