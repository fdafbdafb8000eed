package com.dalravik.wave;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WaveWriter {

	private WaveFile waveFile;

	/**
	 * Writes from an empty WaveFile, whose header comes from WaveHeader's no-argument constructor
	 * and whose data is zero bytes long.
	 */
	public WaveWriter() {
		this.waveFile = new WaveFile();
	}

	public WaveWriter(WaveFile waveFile) {
		this.setWaveFile(waveFile);
	}

	/**
	 * Emits the 44-byte canonical RIFF/WAVE header and then the raw data. Every multi-byte field
	 * is little-endian, lowest byte first. The size fields are copied from the header as stored;
	 * nothing here recomputes riffSize or dataSize from the data length. Returns false when the
	 * file could not be opened or written.
	 */
	public boolean write(String fileName) {
		WaveHeader header         = waveFile.getHeader();
		int        byteRate       = header.getByteRate();
		int        audioFormat    = header.getAudioFormat();
		int        sampleRate     = header.getSampleRate();
		int        bitsPerSample  = header.getBitsPerSample();
		int        channels       = header.getChannels();
		// The long sizes keep only their low 32 bits when written below.
		long       riffSize       = header.getRiffSize();
		long       fmtChunkSize   = header.getFmtChunkSize();
		long       dataSize       = header.getDataSize();
		int        blockAlign     = header.getBlockAlign();

		// The stream is closed however the write ends.
		try (FileOutputStream ostm = new FileOutputStream(fileName)) {

			ostm.write("RIFF".getBytes());
			//RIFF Size
			ostm.write(new byte[] {
					(byte) riffSize,
					(byte) (riffSize >> 8),
					(byte) (riffSize >> 16),
					(byte) (riffSize >> 24)
			 });

			//WAVE
			ostm.write("WAVE".getBytes());

			//fmt subchunk
			ostm.write("fmt ".getBytes());

			//Chunk Size
			ostm.write(new byte[] {
			  (byte) fmtChunkSize,
	       (byte) (fmtChunkSize>>8),
	       (byte) (fmtChunkSize>>16),
	       (byte) (fmtChunkSize>>24)
			 });

			//Audio Format
			ostm.write(new byte[] {
			  (byte) audioFormat,
	       (byte) (audioFormat>>8)
			 });

			//Number of Channels (Mono/Stereo)
			ostm.write(new byte[] {
			  (byte) channels,
	       (byte) (channels>>8)
			 });

			//Sample Rate
			ostm.write(new byte[] {
			  (byte) sampleRate,
	       (byte) (sampleRate>>8),
	       (byte) (sampleRate>>16),
	       (byte) (sampleRate>>24)
			 });

			//Byte Rate
			ostm.write(new byte[] {
			  (byte) byteRate,
	       (byte) (byteRate>>8),
	       (byte) (byteRate>>16),
	       (byte) (byteRate>>24)
			 });

			//Block Align
			ostm.write(new byte[] {
	       (byte) blockAlign,
	       (byte) (blockAlign>>8)
			 });

			//Bits Per Sample
	      ostm.write(new byte[] {
		    (byte) bitsPerSample,
	       (byte) (bitsPerSample>>8)
	      });

			//data subchunk
			ostm.write("data".getBytes());

			//Data Size
			ostm.write(new byte[] {
          (byte) dataSize,
	       (byte) (dataSize>>8),
	       (byte) (dataSize>>16),
	       (byte) (dataSize>>24)
	      });

			// The sample bytes follow the data size field directly, with no padding.
			ostm.write(waveFile.getData());
			return true;
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public void setWaveFile(WaveFile waveFile) {
		this.waveFile = waveFile;
	}
}
