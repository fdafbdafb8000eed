/*
 * Dialog callback that, when the parrot effect dialog is shown, sizes it to its content and lists
 * activity.effectNames. It stores the ListView on activity.soundListView and passes item clicks to
 * ParrotEffectItemClickListener, which is given this object.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

//Parrot Effect Dialog onInit
 class ParrotEffectDialogInit implements MenuActionListener {
     final MainActivity activity;
     private final Context context;

     ParrotEffectDialogInit(MainActivity mainActivity, Context context) {
    	 this.activity = mainActivity;
    	 this.context = context;
     }

     @Override
     public void onAction(int event, View dialog, ViewGroup params) {

         if (event == DialogActions.ACTION_SHOW) {
             // Uses the static DialogActions.dialog, so this must run while that dialog is the one
             // being shown.
             DialogActions.dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
             activity.soundListView = (ListView) params.findViewById(R.id.parrotEffectListView);
             // The adapter reads effectNames directly, so the list must be filled before the
             // dialog is shown.
             ArrayAdapter adapter = new ArrayAdapter(context, R.layout.parrot_mode_effect_item, activity.effectNames);
             activity.soundListView.setAdapter(adapter);
             activity.soundListView.setOnItemClickListener(new ParrotEffectItemClickListener(this));
         }

         if (event == DialogActions.ACTION_CLOSE) {
         }

         if (event == DialogActions.ACTION_CLICK) {
             dialog.getId();
             dialog.getId();
         }
     }
}
