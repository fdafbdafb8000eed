/*
 * Click listener that dismisses the given dialog, then opens the store page for the context's own
 * package through Messages.openStorePage.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

class RateDialogClickListener implements View.OnClickListener {
	final AboutDialog outer;
	private final Dialog dialog;
	private final Context appContext;

      RateDialogClickListener(AboutDialog aboutDialog, Dialog dialog, Context context) {
    	  this.outer = aboutDialog;
          this.dialog = dialog;
          this.appContext = context;
      }

      @Override
      public void onClick(View v) {
          dialog.dismiss();
          Messages.openStorePage(this.appContext, appContext.getPackageName());
      }
}
