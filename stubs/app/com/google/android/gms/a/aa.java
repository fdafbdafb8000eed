/*
 * Stand-in for a Google analytics library type (the return type of ac.a()). It has no members,
 * loads no ads and sends nothing.
 */
package com.google.android.gms.a;

public class aa {
}
