/*
 * Sorts AppState.queue in place with a SoundNameComparator, which receives a new SoundSorter
 * instance.
 */
package com.blogspot.solveno.sintetizadordevoz;

import java.util.Collections;

public class SoundSorter 
{	
public static void sortSounds() {
		SoundSorter sorter = new SoundSorter();
		Collections.sort(AppState.queue, new SoundNameComparator(sorter));
	}
}
