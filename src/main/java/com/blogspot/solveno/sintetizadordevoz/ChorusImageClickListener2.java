package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;
import android.widget.ImageView;

class ChorusImageClickListener2 implements View.OnClickListener {
    public void onClick(View paramView) {
        // Attach only to an ImageView; this toggles the wahwah layout.
        EffectsPanel.updateToggleImage((ImageView) paramView, EffectsPanel.wahwahLayout);
    }
}
