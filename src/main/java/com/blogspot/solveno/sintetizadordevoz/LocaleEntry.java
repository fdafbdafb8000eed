/*
 * One speakable locale as listed in the language spinner: display name, country and language code.
 */
package com.blogspot.solveno.sintetizadordevoz;

class LocaleEntry {
	String name;
	String country;
	String languageCode;
}
