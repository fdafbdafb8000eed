/*
 * Interface that returns an aa and takes String keys with int, String or boolean values.
 */
package com.google.android.gms.a;

public interface ac {
    aa a();

    void a(String key, int value);

    void a(String key, String value);

    void a(String key, boolean value);

    void b(String key, String value);
}
