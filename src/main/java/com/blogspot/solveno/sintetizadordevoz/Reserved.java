/*
 * Declares an empty public class that holds no state or behavior.
 */
package com.blogspot.solveno.sintetizadordevoz;

public class Reserved {}
