/*
 * Cancel listener for the SoundProcessTask progress dialog; its body is empty, so cancelling only
 * closes the dialog and the task keeps running.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.DialogInterface;

class ProgressCancelListener implements android.content.DialogInterface.OnCancelListener {
        
    ProgressCancelListener(SoundProcessTask task) {
        this.task = task;
    }

     public void onCancel(DialogInterface dialog) {
     }
     
     final SoundProcessTask task;
 }
