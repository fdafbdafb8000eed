/*
 * Stand-in for a Google analytics library flag holder. It only remembers the flag; it loads no
 * ads and sends nothing.
 */
package com.google.android.gms.a;

class aw {
    private static final aw instance = new aw();
    boolean flag;

    static aw a() {
        return instance;
    }

    void a(boolean value) {
        flag = value;
    }
}
