/*
 * Highlights a menu row when a finger goes down on it: the colour is set on down or pointer-down,
 * and a ClearBackgroundRunnable is posted to run 500 ms later on the UI thread.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLinearLayoutItemMenu extends LinearLayout {
	
	public MyLinearLayoutItemMenu(Context context) {
		super(context);
	}
	
	public MyLinearLayoutItemMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
	   // Calling onTouchEvent here makes touches that land on child views trigger the highlight
	   // too, while returning false still passes them on to the children.
	   onTouchEvent(ev);
	   return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	   int action = event.getAction() & MotionEvent.ACTION_MASK;
	   if ((action == MotionEvent.ACTION_POINTER_DOWN) || (action == MotionEvent.ACTION_DOWN)) {
	      	setBackgroundColor(Color.rgb(204, 203, 123));
	      	new Handler().postDelayed(new ClearBackgroundRunnable(this, MyLinearLayoutItemMenu.this), 500);
	   }
	   return super.onTouchEvent(event);
	}

}
