package com.blogspot.solveno.sintetizadordevoz;

import android.os.AsyncTask;

import com.dalravik.wave.WaveFile;
import com.dalravik.wave.WaveHeader;
import com.dalravik.wave.WaveWriter;

/**
 * Writes 16-bit mono samples as a standard little-endian RIFF/WAVE file at AppState.sampleRate to
 * directory + fileName, adding ".wav" when the name lacks it. Null samples give an empty file.
 * writeWav gives 1 when the file was written and 0 when it could not be.
 */
class WavWriteTask extends AsyncTask<Integer, Integer, Integer> {

	private short[] samples;
	private String directory;
	private String fileName;

	public WavWriteTask(short[] samples, String directory, String fileName) {
		this.samples = samples;
		this.directory = directory;
		this.fileName = fileName;
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		return writeWav(params);
	}

	protected Integer writeWav(Integer... ignored) {
		return write(samples, AppState.sampleRate, directory + VoiceEffectManager.ensureWavExtension(fileName)) ? 1 : 0;
	}

	/**
	 * Writes 16-bit mono samples at rate to path as a little-endian RIFF/WAVE file; null samples
	 * give an empty one. Returns false when the file could not be written.
	 */
	static boolean write(short[] samples, int rate, String path) {
		int count = samples == null ? 0 : samples.length;
		byte[] data = new byte[count * 2];
		for (int i = 0; i < count; i++) {
			data[i * 2] = (byte) samples[i];
			data[i * 2 + 1] = (byte) (samples[i] >> 8);
		}
		return new WaveWriter(new WaveFile(new WaveHeader(rate, 1, 16, data.length), data)).write(path);
	}

}
