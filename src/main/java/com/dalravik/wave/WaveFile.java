/*
 * Holds a wave file as a parsed WaveHeader plus the bytes after it. The file constructor parses
 * the header from the stream and reads the rest as data only if the header is valid. Errors are
 * printed, not thrown, so a file that can't be opened leaves both header and data null, and an
 * invalid header leaves data null.
 */
package com.dalravik.wave;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class WaveFile implements Serializable {

	private WaveHeader header;

	private byte[] data;

	public WaveFile() {
		header    = new WaveHeader();
		data      = new byte[0];
	}

	public WaveFile(String fileName) {

		try {
			InputStream inputStream = new FileInputStream(fileName);
			this.load(inputStream);
			inputStream.close();
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	public WaveFile(WaveHeader header, byte[] data) {
		this.header = header;
		this.data   = data;
	}

	private void load(InputStream istm) {

		header = new WaveHeader(istm);

		if (header.isValid()) {
			try {
				// The array is sized from available(), the bytes left in the file after the
				// header.
				data = new byte[istm.available()];
				istm.read(data);
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		else {
			System.err.println("Invalid Wave Header");
		}
	}

	public WaveHeader getHeader() {
		return header;
	}

	public byte[] getData() {
		return data;
	}

	public float getDuration() {
		// Data bytes divided by bytes per second, so 176400 bytes at 88200 gives 2.0 seconds.
		return ((float) header.getDataSize()) / header.getByteRate();
	}

	public String formatDuration() {
		float dur     = getDuration();
		// Seconds keep their fraction; hours are printed only when non-zero, and minutes only when
		// they or the hours are, so 75.5 s formats as "1:15.5".
		float secs    = (float) dur % 60;
		// The cast applies to dur before dividing, so minutes use integer division: 3725.0 s gives
		// 62 % 60 = 2.
		int   mins    = (int) dur / 60 % 60;
		int   hours   = (int) (dur / 3600);
		StringBuffer s = new StringBuffer();
		if (hours > 0) {
			s.append(hours + ":");
		}
		if (mins > 0 || hours > 0) {
			s.append(mins + ":");
		}

		s.append(secs);
		return s.toString();
	}

	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append(header.toString() + "\n");
		s.append("length: " + formatDuration());
		return s.toString();
	}

}
