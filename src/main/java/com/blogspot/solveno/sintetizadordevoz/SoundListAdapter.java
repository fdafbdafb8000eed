/*
 * ArrayAdapter that builds one row per SoundRecord in the given list, for both the normal and
 * drop-down views. Each row shows the name, the id as text, and shake and timer icons. The row's
 * menu, play, long-press and touch listeners each receive this adapter, and the first two also get
 * a text view from the row.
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

public class SoundListAdapter extends ArrayAdapter {

	Context context;
	ArrayList sounds;
	Handler handler;
	/**
	 * Holds the record of the row built last. It changes on every getItemView call, so it does not
	 * identify a touched row.
	 */
	SoundRecord currentSound=null;
	Boolean pressed = false;
	LayoutInflater inflater;
	View cachedView;

	public SoundListAdapter(Context context, int resource, ArrayList data, Handler uiHandler) {
		super(context, resource, data);
		this.context = context;
		this.sounds = data;
		this.handler = uiHandler;
		this.inflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
	public View getItemView(int position, View convertView, ViewGroup container) {
		// A new row is inflated on each call and convertView is not reused.
		View itemView = inflater.inflate (R.layout.sound_item, container, false);
		currentSound=null;
		// The cast relies on the raw list holding only SoundRecord objects; nothing checks this at
		// compile time.
		currentSound = (SoundRecord)sounds.get(position);
		
		LinearLayout soundLayoutItem =(LinearLayout) itemView.findViewById(R.id.soundLayoutItem); 
		TextView soundNameTextView=(TextView) itemView.findViewById(R.id.soundItemNameTextView);
		TextView soundItemIdTextView=(TextView) itemView.findViewById(R.id.soundItemIdTextView);
		ImageView soundItemMenuImageView=(ImageView) itemView.findViewById(R.id.soundItemMenuImageView);
		ImageView soundItemIconImageView=(ImageView) itemView.findViewById(R.id.soundItemIconImageView);
		ImageView soundItemShakeImageView=(ImageView) itemView.findViewById(R.id.soundItemShakeImageView);
		ImageView soundItemTimerImageView=(ImageView) itemView.findViewById(R.id.soundItemTimerImageView);
		
		// The menu listener is handed the id text view, which is filled a few lines below.
		soundItemMenuImageView.setOnClickListener(new SoundMenuClickListener(this, soundItemIdTextView));// recupera o _id do registro grid 
		soundLayoutItem.setOnClickListener(new SoundPlayClickListener(this, soundNameTextView));//reproduz o audio
		soundLayoutItem.setOnLongClickListener(new LongPressListener(this));
		soundLayoutItem.setOnTouchListener(new HighlightTouchListener(this,soundLayoutItem));
		soundNameTextView.setText(currentSound.name);
		// The id is written as text into the view handed to the menu listener.
		soundItemIdTextView.setText(""+currentSound.id);
		
		// Hidden icons use GONE rather than INVISIBLE, so they take no space in the row.
		if (currentSound.shakeEnabled){
			soundItemShakeImageView.setVisibility(View.VISIBLE);
		}
		else {
			soundItemShakeImageView.setVisibility(View.GONE);
		}
		
		if (currentSound.timerEnabled){
			soundItemTimerImageView.setVisibility(View.VISIBLE);
		}
		else {
			soundItemTimerImageView.setVisibility(View.GONE);
		}
		return itemView;
	}

}
