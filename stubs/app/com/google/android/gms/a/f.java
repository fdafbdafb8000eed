/*
 * Stand-in for a Google analytics library type (an argument of ae.a). It has no members, loads
 * no ads and sends nothing.
 */
package com.google.android.gms.a;

public class f {
}
