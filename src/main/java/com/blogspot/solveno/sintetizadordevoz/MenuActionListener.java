package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.view.ViewGroup;

/**
 * Receives the DialogActions action codes; target is null for show and cancel.
 */
public interface MenuActionListener {
	public void onAction(int ACTION, View target, ViewGroup layout);
}
