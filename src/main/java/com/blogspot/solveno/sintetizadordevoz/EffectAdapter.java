/*
 * Binds the shared list of Effect objects to list rows, using one builder for both the normal and
 * drop-down views. Each row shows the effect name, its id as text, and an icon and menu image
 * whose color depends on whether the user created the effect. Shake and timer markers appear only
 * when those flags are set. All of the row's listeners receive this adapter, which carries the
 * context and the shared press state used by the touch listener and its delayed reset.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class EffectAdapter extends ArrayAdapter {

     Context context;
     /**
      * The list is the same object given to the ArrayAdapter superclass, so changes to it show
      * after notifyDataSetChanged.
      */
     ArrayList effects;      //  Used to contain the list of effects to be displayed.
     LayoutInflater inflater;
     Handler handler;
     /**
      * Written by the long-click listener with the row that was held.
      */
     View lastTouchedView;
     /**
      * Overwritten by each buildView call, so it holds the effect of the row built last, not a
      * user choice.
      */
     Effect selectedEffect = null;
     /**
      * Shared by every row: it is true from a touch-down until release, move or the delayed reset,
      * and a touch-down while it is true highlights no other row.
      */
     Boolean pressed = false;

     public EffectAdapter(Context context, int textViewResourceId,
                          ArrayList effects, Handler handler)
     {
         super(context, textViewResourceId, effects);
         this.context = context;
         this.effects = effects;
         this.handler = handler;
         inflater = (LayoutInflater) this.context.getSystemService(
                                         Context.LAYOUT_INFLATER_SERVICE);
     }

     @Override
     public View getDropDownView(int position, View convertView, ViewGroup parent) {
       return buildView(position, convertView, parent);
     }

     @Override
     public View getView(int position, View convertView, ViewGroup parent) {
       return buildView(position, convertView, parent);
     }

     public View buildView(int position, View convertView, ViewGroup parent) {

       // The current view to render in the listview.
       View row = inflater.inflate(R.layout.effect_item, parent, false);
       selectedEffect = null;

       selectedEffect = (Effect)this.effects.get(position);
       LinearLayout layoutItem = (LinearLayout) row.findViewById(R.id.effectLayoutItem);
       TextView nameTextView = (TextView) row.findViewById(R.id.effectItemNameTextView);
       TextView idTextView = (TextView) row.findViewById(R.id.effectItemIdTextView);
       ImageView menuImageView = (ImageView) row.findViewById(R.id.effectItemMenuImageView);
       ImageView iconImageView = (ImageView) row.findViewById(R.id.effectItemIconImageView);
       ImageView effectShake = (ImageView) row.findViewById(R.id.effectItemShakeImageView);
       ImageView effectTimer = (ImageView) row.findViewById(R.id.effectItemTimerImageView);

       // The id text view is how the menu and play listeners learn which effect was tapped: they
       // parse its text back to an int.
       menuImageView.setOnClickListener(new EffectMenuListener(this, idTextView));
       layoutItem.setOnClickListener(new EffectPlayListener(this, idTextView));
       layoutItem.setOnLongClickListener(new EffectLongClickListener(this));
       layoutItem.setOnTouchListener(new EffectTouchListener(this, layoutItem));
       nameTextView.setText(selectedEffect.name);
       // Concatenating with "" turns the int id into text, so 7 becomes "7".
       idTextView.setText("" + selectedEffect.id);

       if (selectedEffect.fromUser) {
         iconImageView.setImageResource(R.drawable.fx_list_green32x32);
         menuImageView.setImageResource(R.drawable.menu_item_green);
       } else {
         iconImageView.setImageResource(R.drawable.fx_list32x32);
         menuImageView.setImageResource(R.drawable.menu_item);
       }

       if (selectedEffect.shake) {
         effectShake.setVisibility(View.VISIBLE);
       } else {
         // GONE rather than INVISIBLE, so the hidden marker takes no space in the row.
         effectShake.setVisibility(View.GONE);
       }

       if (selectedEffect.timer) {
         effectTimer.setVisibility(View.VISIBLE);
       } else {
         effectTimer.setVisibility(View.GONE);
       }

       return row;
     }
}
