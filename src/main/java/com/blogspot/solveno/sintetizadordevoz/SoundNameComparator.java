/*
 * Orders SoundRecord objects by name, ignoring case; compare casts both arguments, so any other
 * type throws ClassCastException.
 */
package com.blogspot.solveno.sintetizadordevoz;

import java.util.Comparator;

class SoundNameComparator implements Comparator {
	public SoundNameComparator(SoundSorter soundSorter) {
		this.sorter = soundSorter;
	}
	final SoundSorter sorter;
		public int compare(Object obj1, Object obj2) {
			return compareNames((SoundRecord)obj1, (SoundRecord)obj2);
		}
		public int compareNames(SoundRecord song1, SoundRecord song2) {
			return song1.name.compareToIgnoreCase(song2.name);
		}
	}
