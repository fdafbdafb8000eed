/*
 * Stand-in for a Google analytics library flag holder. Nothing reads the flag here, so it is
 * not kept; it loads no ads and sends nothing.
 */
package com.google.android.gms.a;

class aw {
    private static final aw instance = new aw();

    static aw a() {
        return instance;
    }

    void a(boolean value) {
    }
}
