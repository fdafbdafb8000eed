/*
 * Stand-in for the Google analytics tracker entry point. Activity start and stop reports are
 * accepted and dropped: it loads no ads and sends nothing.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** Activity started. */
    public void reportActivityStart(Activity activity) {
    }

    /** Activity stopped. */
    public void reportActivityStop(Activity activity) {
    }
}
