/*
 * Inflates a layout into a title-less dialog with a transparent window background and shows it at
 * once from the constructor. The dialog and its inflated view live in static fields, so each new
 * instance replaces them, and getContentView or dismiss on any instance acts on the latest dialog.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

public class LayoutDialog {

    public static Dialog dialog;
    private static View contentView;

    /**
     * context must be an Activity because of the cast below; a themeId of 0 selects the default
     * dialog theme.
     */
    public LayoutDialog(Context context, int layout, int themeId) {

        ((Activity)context).getWindowManager().getDefaultDisplay(); 
        LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = li.inflate(layout, null);

        if (themeId == 0)
            dialog = new Dialog(context);
        else 
            dialog = new Dialog(context, themeId);

        // The no-title feature must be requested before setContentView, or the window rejects the
        // request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(contentView); 
        dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true); 
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogCancelListener(this));  

        dialog.show();
    }

    public View getContentView() {
        return contentView;
    }

    public void dismiss() {
        dialog.dismiss();
    }    
}
