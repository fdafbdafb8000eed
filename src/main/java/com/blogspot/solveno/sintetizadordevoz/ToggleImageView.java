/*
 * ImageView subclass that drives a separate, wrapped ImageView as a multi-state toggle. It keeps
 * an index into an array of drawable ids and swaps the shown drawable when the state or the
 * enabled flag changes. Clicks reach the ToggleListener through ToggleClickListener but never
 * advance the state; only setNewState does.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class ToggleImageView extends ImageView {
	public Boolean enabled;
	public ImageView imageView;
	public int visibility;

	public int currentState;
	public int stateCount;
	private int disabledDrawable;
	private Context appContext;
	private View.OnClickListener clickHandler;
	ToggleListener stateListener;
	private int[] drawableIds;

	  public ToggleImageView(Context context, ImageView view, int drawableId, int disabledDrawableId) {
		   super(context);

		   appContext          = context;
		   imageView           = view;
		   stateCount          = 1;
		   currentState        = 0;
		   drawableIds         = new int[stateCount];
		   drawableIds[0]      = drawableId;
		   disabledDrawable    = disabledDrawableId;

		   enabled = true;
		   visibility = View.VISIBLE;

		   setNewDrawable(drawableId);
		   initClickListener();
	  }

	  /**
	   * First runs the single-drawable constructor, which shows arrayOfIds[0] and attaches the
	   * click listener. It then replaces the one-slot array with a copy of all ids. An empty array
	   * throws at arrayOfIds[0].
	   */
	  public ToggleImageView(Context context, ImageView view, int[] arrayOfIds, int disabledDrawableId) {
		   this(context, view, arrayOfIds[0], disabledDrawableId);

		   stateCount          = arrayOfIds.length;
		   drawableIds         = new int[stateCount];

		   for (int i = 0; i < stateCount; i++) {
	          drawableIds[i] = arrayOfIds[i];
	       }
	  }

	  private void initClickListener() {
		   clickHandler = new ToggleClickListener(this);
		   imageView.setOnClickListener(clickHandler);
	  }

      public void setListener(ToggleListener toggleListener) {
          this.stateListener = toggleListener;
      }

	  @Override
	  protected void onMeasure(int widthSpec, int heightSpec) {
		  	super.onMeasure(widthSpec, heightSpec);
		  	setMeasuredDimension(widthSpec, heightSpec);
	  }

	  public void setNewDrawable(int drawableId) {
	      imageView.setImageDrawable(appContext.getResources().getDrawable(drawableId));
	  }

	  /**
	   * Disabling shows disabledDrawable. Re-enabling shows the drawable of currentState, which is
	   * kept while disabled.
	   */
	  public void setNewEnabled(Boolean state) {
		  enabled = state;

		  if (enabled) {
			  setNewDrawable(drawableIds[currentState]);
		  } else {
			  setNewDrawable(disabledDrawable);
		  }
	  }

	  /**
	   * Ignored while disabled or out of range. With 3 states, 3 or -1 leave the state and the
	   * drawable unchanged.
	   */
	  public void setNewState(int newState) {
	      if (enabled && (newState >= 0 && newState < stateCount)) {
	          currentState = newState;
	          setNewDrawable(drawableIds[currentState]);
	      }
	  }

	  public int getState() {
	      return currentState;
	  }

	  /**
	   * Applies the value to the wrapped imageView, not to this view.
	   */
	  public void setNewVisibility(int newVisibility) {
	      visibility = newVisibility;
	      imageView.setVisibility(newVisibility);
	  }

}
