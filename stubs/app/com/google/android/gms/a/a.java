/*
 * Stand-in for the Google analytics tracker entry point. Activity start and stop reports are
 * accepted and dropped: it loads no ads and sends nothing.
 */
package com.google.android.gms.a;

import android.app.Activity;
import android.content.Context;

public class a {
    private static a instance;

    public static a a(Context context) {
        if (instance == null) instance = new a();
        return instance;
    }

    /** Activity started. */
    public void a(Activity activity) {
    }

    /** Activity stopped. */
    public void b(Activity activity) {
    }
}
