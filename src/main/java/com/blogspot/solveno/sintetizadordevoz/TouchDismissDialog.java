/*
 * Dialog that, on any touch, dismisses the shared DialogUtils dialog and returns false without
 * dispatching, so the touch never reaches its views.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

class TouchDismissDialog extends Dialog {

	TouchDismissDialog(Context context) {
		super(context);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		DialogUtils.dialog.dismiss();
		return false;
	}
}
