/*
 * Stand-in for an interface of the Google Play services library, which is not part of this
 * project. It loads no ads and sends nothing.
 */
package com.google.android.gms.d;

interface gs {
    void a(byte[] input, byte[] output);
}
