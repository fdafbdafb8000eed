/*
 * Stand-in for the Google analytics dispatcher that aj drives. It holds only the members aj uses;
 * its dispatch does nothing, so nothing is sent.
 */
package com.google.android.gms.a;

import android.os.Handler;

class ah {
    /** The token of the repeating dispatch message. */
    static final Object a = new Object();
    /** Dispatch period in seconds; 0 means no repetition. */
    int e_3 = 0;
    /** True while dispatching is switched off. */
    boolean n = true;
    Handler l;

    /** Dispatches the queued hits: nothing is ever queued here, so nothing is sent. */
    void a() {
    }
}
