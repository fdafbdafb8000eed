/*
 * Builds and shows one dialog from a layout and keeps it in a static field so any listener can
 * dismiss it. show hands every view in the dialog to ActionViewBinder through ViewTraverser, then
 * adds cancel, show and touch listeners for the same root container. The menu listener receives
 * ACTION_CREATE before the dialog appears; later actions arrive through the listeners set here.
 * Each show replaces the static reference, so dismiss reaches only the latest dialog.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class DialogActions {
	
	/**
	 * Last dialog built by show, and null until the first show.
	 */
	public static Dialog dialog;
	/**
	 * Action codes passed as the first argument of MenuActionListener.onAction.
	 */
	public static int ACTION_CREATE = 0;
	public static int ACTION_SHOW = 1;
	public static int ACTION_CLICK = 2;
	public static int ACTION_CANCEL = 3;
	public static int ACTION_CLOSE = 4;
	public static int ACTION_NONE = -1;
	
	public static void show(Context context,
			int layoutId,
			int theme,
			Boolean clearBackground,
			Boolean fullWidth,
			Boolean dismissOnTouch,
			MenuActionListener actionListener) {
		
		// context must be an Activity, or the cast fails. The display width is used for full-width
		// dialogs.
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();

		// A theme of 0 selects the platform's default dialog theme.
		if (theme == 0){
			dialog = new Dialog(context);
		}else{
			dialog = new Dialog(context, theme);
		}

		// Requesting no title has to come before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (clearBackground) {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		}
		
		dialog.setContentView(layoutId);
		
		if (fullWidth){
			dialog.getWindow().setLayout(display.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
		}
		dialog.setCancelable(true);
		
		// The decor view is the root of the window's view tree, and it is the container handed to
		// every listener.
		ViewGroup container = (ViewGroup) dialog.getWindow().getDecorView();
		
		// Every clickable view in the decor tree gets a click listener that forwards to actionListener.
		new ViewTraverser().traverse(container, new ActionViewBinder(actionListener, container));
		
		dialog.setOnCancelListener(new ActionCancelListener(actionListener, container));
		dialog.setOnShowListener(new DialogShowListener(actionListener, container));
		// Runs before show so the listener can prepare views; the view argument is null.
		if (actionListener != null) actionListener.onAction(ACTION_CREATE, null, container);
		
		dialog.show();
		// Clearing these flags after show makes the window focusable and able to bring up the soft
		// keyboard for text fields.
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		container.setOnTouchListener(new DismissTouchListener(dismissOnTouch, actionListener, container));
	}
	
	/**
	 * Requires an earlier show, and acts only on the latest dialog.
	 */
	public static void dismiss(){
		dialog.dismiss();
	}
	
}
