package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * This listener handles the case when a user clicks the
 * menu for a particular effect in the list.
 */


class EffectMenuListener implements View.OnClickListener {
  /**
   * Opens the effect menu for the row that was clicked.
   */
  final EffectAdapter adapter;
  private final TextView nameView;

  EffectMenuListener(EffectAdapter adapter, TextView nameTextView) {
    this.adapter = adapter;
    this.nameView = nameTextView;
  }

  @Override
  public void onClick(View view) {
    // nameView is the row's id text view, so this parses the effect id rather than a name.
    int id = NumberUtils.parseIntOrZero(nameView.getText().toString());
    LinearLayout relativeLayout = (LinearLayout) view.getParent();
    TextView idTextView = (TextView) relativeLayout.findViewById(R.id.effectItemIdTextView);

    EffectMenus.show(adapter.context, id, view);
  }
}
