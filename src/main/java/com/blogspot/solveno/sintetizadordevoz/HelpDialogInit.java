/*
 * Dialog callback that, when the help dialog is shown, fills the help_content TextView with the
 * help_content string resource parsed as HTML. Close events do nothing.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

//Help Dialog onInit
class HelpDialogInit implements MenuActionListener {
	private final Context context;

	HelpDialogInit(Context context) {
        this.context = context;
    }

	@Override
	public void onAction(int event, View dialog, ViewGroup params) {

           if (event == DialogActions.ACTION_SHOW) {
               ((TextView) params.findViewById(R.id.help_content)).setText(Html.fromHtml(context.getResources().getString(R.string.help_content)));
           }

           if (event == DialogActions.ACTION_CLOSE) {
           }

           // The click branches test the self-promotion button ids but take no action.
           if (event == DialogActions.ACTION_CLICK) {
               if (dialog.getId() == R.id.self_adv_download_btn) {
               }
               if (dialog.getId() == R.id.self_adv_dont_show_again) {
               }
           }
   }
}
