/*
 * Remembers in the adapter which view was long-pressed. Returning false leaves the event
 * unconsumed.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class LongPressListener implements View.OnLongClickListener {
    final SoundListAdapter adapter;

    LongPressListener(SoundListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        this.adapter.cachedView = v;
        return false;
    }

}
