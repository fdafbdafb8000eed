/*
 * Forwards a click on the wrapped image to the owner's ToggleListener only while the owner is
 * enabled and has a listener.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	  final ToggleImageView owner;

	  ToggleClickListener(ToggleImageView toggleImage) {
	      this.owner = toggleImage;
	  }

	  @Override
	  public void onClick(View view) {
		  if (owner.stateListener != null && owner.enabled) {
			  owner.stateListener.onToggle();
		  }
	  }

}
