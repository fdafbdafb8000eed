/*
 * Package-private interface with three methods: an int result from a list, an f and a flag, one
 * String argument, and a boolean result.
 */
package com.google.android.gms.a;

import java.util.List;

interface ae {
    int a(List list, f item, boolean flag);

    void a(String value);

    boolean a();
}
