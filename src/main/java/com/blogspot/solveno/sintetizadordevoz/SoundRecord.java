/*
 * Plain record for one sound: a numeric id, a file name, a timestamp string, and the shake and
 * timer flags, with a field copy used to fill AppState.selectedSound.
 */
package com.blogspot.solveno.sintetizadordevoz;

public class SoundRecord {
	public int id=0;
	public String name="";
	public String dateTime;
	public Boolean shakeEnabled = false;
	public Boolean timerEnabled = false;

	/**
	 * Copies every field except dateTime into an existing object, so dest keeps its identity; a
	 * null argument throws.
	 */
	public static void copyFrom(SoundRecord source, SoundRecord dest) {
		dest.id = source.id;
		dest.name = source.name;
		dest.shakeEnabled = source.shakeEnabled;
		dest.timerEnabled = source.timerEnabled;
	}

	/**
	 * Prints id, name and dateTime one per line, followed by a blank line; the two flags are left
	 * out.
	 */
	@Override
	public String toString() {
		String s = "";
		s += "id=" + id +"\n";
		s += "name=" + name +"\n";
		s += "dateTime=" + dateTime +"\n";
		s += "\n";
		return s;
	}
}
