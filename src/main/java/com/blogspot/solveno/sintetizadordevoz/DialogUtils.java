/*
 * Shows a short-lived dialog from a layout and closes it after a delay, 4000 ms by default. The
 * dialog, its handler and an optional callback sit in static fields shared with DismissRunnable,
 * which dismisses the dialog and fires the callback. TouchDismissDialog closes the same dialog on
 * any touch.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtils {
	
	/**
	 * A single shared runnable lets removeCallbacks find the pending close left by any earlier
	 * show.
	 */
	private static Runnable dismissRunnable = new DismissRunnable();
	
	static Handler handler;
	static Dialog dialog;
	
	/**
	 * Run once and cleared by DismissRunnable.
	 */
	static DialogCallback callback = null;

	public static void show(Context context, int layoutId, int millis) {

		// A dialog still showing closes now, and its timer is dropped so it can't close this one.
		if (handler != null) {
			handler.removeCallbacks(dismissRunnable);
			dismissRunnable.run();
		}
		dialog = new TouchDismissDialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(layoutId);
		dialog.setCancelable(true);
		
		Boolean hasException = false; 
		try{
			dialog.show();
		} catch (WindowManager.BadTokenException e){
			hasException = true;
		}
		
		if (!hasException) {
			scheduleDismiss(millis);
		}
	}
	
	public static void show(Context context, int layoutId) {
		show(context, layoutId, 4000);
	}
	
	private static void scheduleDismiss(int millis) {
		// A new Handler each time, bound to the calling thread's Looper.
		handler = new Handler();
		handler.postDelayed(dismissRunnable, millis);
	}
	
}
