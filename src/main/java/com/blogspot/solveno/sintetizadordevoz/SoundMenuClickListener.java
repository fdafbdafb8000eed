/*
 * Opens SoundMenu for the sound whose id is shown as text in the row's value view, anchored at the
 * clicked view.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.widget.TextView;

class SoundMenuClickListener implements View.OnClickListener {
    final SoundListAdapter adapter;
    private final TextView valueView;

    SoundMenuClickListener(SoundListAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.valueView = textView;
    }

    @Override
    public void onClick(View v) {
        // The id is read from the view's text on each click, not kept, so it matches whatever the
        // row shows at that moment.
        int effectId = NumberUtils.parseIntOrZero(this.valueView.getText().toString());
        SoundMenu.showMenu(this.adapter.context, effectId, v);
    }
}
