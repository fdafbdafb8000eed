/*
 * Callback that ToggleClickListener calls when an enabled toggle image is clicked.
 */
package com.blogspot.solveno.sintetizadordevoz;

public interface ToggleListener {

    public void onToggle();
}
