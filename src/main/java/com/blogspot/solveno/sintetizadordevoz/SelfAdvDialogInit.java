/*
 * Dialog callback for the self-promotion dialog. The download button opens another app's store
 * page. The don't-show-again checkbox copies its state into AppState.selfAdvDismissed and saves
 * all prefs.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

//Self-promotion Dialog onInit
class SelfAdvDialogInit implements MenuActionListener {
	private final Context context;

	SelfAdvDialogInit(Context context) {
        this.context = context;
    }

	@Override
	public void onAction(int event, View dialog, ViewGroup params) {

           if (event == DialogActions.ACTION_SHOW) {
               LinearLayout selfAdv = (LinearLayout) params.findViewById(R.id.repetidor_de_voz_layout);
           }

           if (event == DialogActions.ACTION_CLOSE) {
           }

           if (event == DialogActions.ACTION_CLICK) {
               if (dialog.getId() == R.id.self_adv_download_btn) {
            	   Messages.openStorePage(context, "com.blogspot.solveno.repetidordevoz");
               }
               // Reads the checkbox at click time, so unchecking it sets the flag back to false
               // and saves again.
               if (dialog.getId() == R.id.self_adv_dont_show_again) {
                      AppState.selfAdvDismissed = ((CheckBox) params.findViewById(R.id.self_adv_dont_show_again)).isChecked();
                      PrefsUtils.saveAllPrefs();
               }
           }
   }
}
