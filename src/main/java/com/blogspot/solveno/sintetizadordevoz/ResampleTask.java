package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.dalravik.resample.Resampler;
import com.dalravik.wave.WaveFile;
import com.dalravik.wave.WaveHeader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Rewrites the WAV at wavPath, in place, as 16-bit mono at the app's sample rate, if its length
 * fits the longest recording that rate allows (VoiceEffectManager.getMaxRecordSecondsFor). Then it
 * answers 112 with the export choice (114 or 115). Otherwise it answers 113: with
 * offerLowerRate, Object[]{choice, rateIndex, exportChoice}, where choice 2 means the file was
 * written at the lower rate rateIndex, at which it fits, and choice 1 means it fits at no rate
 * (the duration error is then shown here); without offerLowerRate, Integer 1 (too long, or not
 * a readable WAV).
 */
class ResampleTask extends AsyncTask<Integer, Integer, Integer> {

	private Context context;
	private String wavPath;
	private Handler handler;
	private int exportChoice;
	private boolean offerLowerRate;
	private int what;
	private Object reply;

	public ResampleTask(Context context, String wavPath, Handler handler, int exportChoice, boolean offerLowerRate) {
		this.context = context;
		this.wavPath = wavPath;
		this.handler = handler;
		this.exportChoice = exportChoice;
		this.offerLowerRate = offerLowerRate;
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		return resample(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		finishTask(result);
	}

	protected Integer resample(Integer... ignored) {
		// The length is checked from the header, before the samples are loaded.
		WaveHeader header = null;
		try {
			FileInputStream in = new FileInputStream(wavPath);
			header = new WaveHeader(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		boolean readable = header != null && header.isValid();
		long frames = readable ? dataLength(header, new File(wavPath).length()) / (header.getBitsPerSample() / 8 * header.getChannels()) : 0;

		int rateIndex = AppState.sampleRateIndex;
		if (readable && offerLowerRate) {
			while (rateIndex > 0 && !fits(frames, header.getSampleRate(), rateIndex)) {
				rateIndex--;
			}
		}
		if (!readable || !fits(frames, header.getSampleRate(), rateIndex)) {
			what = 113;
			reply = offerLowerRate ? new Object[] {1, AppState.sampleRateIndex, exportChoice} : (Object) Integer.valueOf(1);
			return 1;
		}

		int rate = AppState.sampleRates[rateIndex];
		short[] mono = toMono(new WaveFile(wavPath).getData(), header);
		WavWriteTask.write(new Resampler().resample(header.getSampleRate(), rate, mono), rate, wavPath);

		if (rateIndex == AppState.sampleRateIndex) {
			what = 112;
			reply = Integer.valueOf(exportChoice);
		} else {
			what = 113;
			reply = new Object[] {2, rateIndex, exportChoice};
		}
		return 2;
	}

	private static boolean fits(long frames, int sourceRate, int rateIndex) {
		return (double) frames / sourceRate <= VoiceEffectManager.getMaxRecordSecondsFor(rateIndex);
	}

	/** The header's data size, unless it is missing (0) or larger than what there is. */
	private static long dataLength(WaveHeader header, long available) {
		return header.getDataSize() > 0 && header.getDataSize() < available ? header.getDataSize() : available;
	}

	/**
	 * Averages the channels of integer PCM (8-bit unsigned, or 16 to 32-bit signed, of which the
	 * top 16 bits are kept) into 16-bit samples.
	 */
	private static short[] toMono(byte[] data, WaveHeader header) {
		int width = header.getBitsPerSample() / 8;
		int channels = header.getChannels();
		short[] mono = new short[(int) (dataLength(header, data.length) / (width * channels))];
		int pos = 0;
		for (int i = 0; i < mono.length; i++) {
			int sum = 0;
			for (int c = 0; c < channels; c++, pos += width) {
				if (width == 1) {
					sum += ((data[pos] & 0xff) - 128) << 8;
				} else {
					sum += (data[pos + width - 1] << 8) | (data[pos + width - 2] & 0xff);
				}
			}
			mono[i] = (short) (sum / channels);
		}
		return mono;
	}

	protected void finishTask(Integer result) {
		if (what == 113 && offerLowerRate && result == 1) {
			DialogUtils.show(context, R.layout.duration_error_dialog, 2000);
		}
		handler.obtainMessage(what, 0, 0, reply).sendToTarget();
	}

}
