/*
 * Cancel listener that dismisses the LayoutDialog it was built with; LayoutDialog installs it on
 * its own dialog.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.DialogInterface;

class DialogCancelListener implements android.content.DialogInterface.OnCancelListener {      
    
    DialogCancelListener(LayoutDialog layoutDialog) {
        this.dialog = layoutDialog;
    }

    public void onCancel(DialogInterface dialog) {
        this.dialog.dismiss();
    }
    final LayoutDialog dialog;
}
