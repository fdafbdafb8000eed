/*
 * Holds the fields of an integer PCM RIFF/WAVE header, built either from format values for writing
 * or by parsing a stream. Parsing goes from the stream constructor into read, which walks the
 * chunks with readId and readInt. Those pull bytes through readBytes, and skip drops the chunk
 * bodies that are not used. A short stream becomes an IOException, which the constructor turns
 * into an invalid header. The getters return whatever was set, including partly parsed fields when
 * parsing failed.
 */
package com.dalravik.wave;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * The RIFF/WAVE header of an integer PCM file. Reading stops right after the data chunk's size
 * field, so the stream is left at the first sample byte; chunks before "data" (LIST, fact...)
 * are skipped.
 */
public class WaveHeader implements Serializable {

	/**
	 * True for headers built from values; for a parsed header, it holds the result of read, or
	 * false when the stream ended or failed.
	 */
	private boolean valid;

	private long riffSize;
	private long fmtChunkSize;
	private int  audioFormat;
	private int  channels;
	private int  sampleRate;
	private int  byteRate;
	private int  blockAlign;
	private int  bitsPerSample;
	private long dataSize;

	/**
	 * An empty 16-bit mono PCM header at 44100 Hz.
	 */
	public WaveHeader() {
		// With these values blockAlign is 2 and byteRate is 88200.
		this(44100, 1, 16, 0);
	}

	/**
	 * A PCM header for dataSize bytes of samples; the RIFF size, byte rate and block align follow
	 * from the other values.
	 */
	public WaveHeader(int sampleRate, int channels, int bitsPerSample, long dataSize) {
		this.audioFormat   = 1;
		this.fmtChunkSize  = 16;
		this.sampleRate    = sampleRate;
		this.channels      = channels;
		this.bitsPerSample = bitsPerSample;
		// Bytes per frame: 2 channels of 16 bits give 4, so at 44100 Hz byteRate is 176400.
		this.blockAlign    = channels * bitsPerSample / 8;
		this.byteRate      = sampleRate * blockAlign;
		this.dataSize      = dataSize;
		// 36 counts the "WAVE" tag, the 8-byte fmt chunk header with its 16 bytes, and the 8-byte
		// data chunk header, so 1000 data bytes give 1036.
		this.riffSize      = 36 + dataSize;
		this.valid         = true;
	}

	public WaveHeader(InputStream istm) {
		try {
			// Fields that were not reached before a failure keep their zero defaults.
			valid = read(istm);
		}
		catch (IOException e) {
			valid = false;
		}
	}

	private boolean read(InputStream istm) throws IOException {
		if (!readId(istm).equals("RIFF")) return false;
		riffSize = readInt(istm, 4);
		if (!readId(istm).equals("WAVE")) return false;

		boolean fmtFound = false;
		// Loops until a data chunk is met; a stream without one ends in an IOException from the
		// reads, so valid becomes false.
		while (true) {
			String id   = readId(istm);
			long   size = readInt(istm, 4);
			if (id.equals("data")) {
				dataSize = size;
				break;
			}
			// RIFF chunks are padded to an even length, so an odd size of 5 means 6 bytes to pass
			// over.
			long rest = size + (size & 1);
			// A fmt chunk shorter than 16 bytes is skipped whole and leaves fmtFound false.
			if (id.equals("fmt ") && size >= 16) {
				fmtChunkSize  = size;
				audioFormat   = (int) readInt(istm, 2);
				channels      = (int) readInt(istm, 2);
				sampleRate    = (int) readInt(istm, 4);
				byteRate      = (int) readInt(istm, 4);
				blockAlign    = (int) readInt(istm, 2);
				bitsPerSample = (int) readInt(istm, 2);
				fmtFound      = true;
				// The 16 format bytes are already consumed; anything after them, such as 2 extra
				// bytes in an 18-byte chunk, is skipped together with any padding.
				rest -= 16;
			}
			skip(istm, rest);
		}
		// 0xFFFE is WAVE_FORMAT_EXTENSIBLE, which some writers use for plain PCM too.
		return fmtFound
				&& (audioFormat == 1 || audioFormat == 0xFFFE)
				&& channels > 0
				&& sampleRate > 0
				&& bitsPerSample >= 8 && bitsPerSample <= 32 && bitsPerSample % 8 == 0;
	}

	private static String readId(InputStream istm) throws IOException {
		return new String(readBytes(istm, 4), "US-ASCII");
	}

	/** Little-endian unsigned value of 2 or 4 bytes. */
	private static long readInt(InputStream istm, int length) throws IOException {
		byte[] b = readBytes(istm, length);
		long value = 0;
		// Going from the last byte down builds the little-endian value: bytes 44 AC 00 00 give
		// 0xAC44 = 44100.
		for (int i = length - 1; i >= 0; i--) {
			value = (value << 8) | (b[i] & 0xff);
		}
		return value;
	}

	private static byte[] readBytes(InputStream istm, int length) throws IOException {
		byte[] b = new byte[length];
		int pos = 0;
		while (pos < length) {
			// read may return fewer bytes than asked for, so the loop continues until the array is
			// full.
			int n = istm.read(b, pos, length - pos);
			if (n < 0) throw new IOException("Unexpected end of wave header");
			pos += n;
		}
		return b;
	}

	private static void skip(InputStream istm, long count) throws IOException {
		byte[] b = new byte[1024];
		while (count > 0) {
			// Reads and drops at most 1 KB per pass, so a long count is consumed in pieces.
			int n = istm.read(b, 0, (int) Math.min(count, b.length));
			if (n < 0) throw new IOException("Unexpected end of wave header");
			count -= n;
		}
	}

	public boolean isValid() {
		return valid;
	}

	public long getRiffSize() {
		return riffSize;
	}

	public long getFmtChunkSize() {
		return fmtChunkSize;
	}

	public int getAudioFormat() {
		return audioFormat;
	}

	public int getChannels() {
		return channels;
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public int getByteRate() {
		return byteRate;
	}

	public int getBlockAlign() {
		return blockAlign;
	}

	public int getBitsPerSample() {
		return bitsPerSample;
	}

	public long getDataSize() {
		return dataSize;
	}

	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("riffSize: " + riffSize + "\n");
		s.append("fmtChunkSize: " + fmtChunkSize + "\n");
		s.append("audioFormat: " + audioFormat + "\n");
		s.append("channels: " + channels + "\n");
		s.append("sampleRate: " + sampleRate + "\n");
		s.append("byteRate: " + byteRate + "\n");
		s.append("blockAlign: " + blockAlign + "\n");
		s.append("bitsPerSample: " + bitsPerSample + "\n");
		s.append("dataSize: " + dataSize);
		return s.toString();
	}

}
