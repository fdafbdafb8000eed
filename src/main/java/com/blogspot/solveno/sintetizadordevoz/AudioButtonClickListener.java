package com.blogspot.solveno.sintetizadordevoz;

import android.view.View;

class AudioButtonClickListener implements View.OnClickListener {

        AudioButtonClickListener(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        /**
         * The clicked view is ignored; the effect list opens with the application-wide context.
         */
        public final void onClick(View view) {
            activity.showEffectList(MainActivity.mainContext);
        }

        final MainActivity activity;
    }
