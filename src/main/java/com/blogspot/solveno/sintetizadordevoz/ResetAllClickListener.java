/*
 * A click hands the context given at construction to EffectsPanel.resetAll.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;

class ResetAllClickListener implements View.OnClickListener {
    private final Context context;

    ResetAllClickListener(Context context) {
        this.context = context;
    }

    public void onClick(View paramView) {
        EffectsPanel.resetAll(context);
    }
}
