// Stand-in for the device's microphone under Robolectric: what every AudioRecord hears. By default a room with
// 6.5 s of silence (longer than the app's longest ambience capture), a 1.2 s tone phrase (440 Hz), 2 s of silence,
// a 0.9 s tone phrase (660 Hz), then silence forever, at the rate each AudioRecord was created with, read as 16-bit
// samples (short[]), as the app reads it. Like a tape, it goes on where the last read stopped, also across
// AudioRecords; it starts again with each test.
package com.blogspot.solveno.sintetizadordevoz.device;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

public class DeviceMicrophone implements ShadowAudioRecord.AudioRecordSourceProvider,
		ShadowAudioRecord.AudioRecordSource {

	private final short[] signal;
	private long frame;
	private int rate;
	private int channels;

	DeviceMicrophone(short[] signal) {
		this.signal = signal;
	}

	/** From now on the microphone hears these samples (one per frame), then silence; null gives the default again. */
	public static void setSignal(short[] samples) {
		ShadowAudioRecord.setSourceProvider(new DeviceMicrophone(samples));
	}

	@Override
	public synchronized ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
		rate = record.getSampleRate();
		channels = Math.max(1, record.getChannelCount());
		return this;
	}

	private short sample(long n) {
		if (signal != null) {
			return n < signal.length ? signal[(int) n] : 0;
		}
		double t = (double) n / rate;
		return t >= 6.5 && t < 7.7 ? tone(440, t - 6.5, 1.2) : t >= 9.7 && t < 10.6 ? tone(660, t - 9.7, 0.9) : 0;
	}

	private static short tone(double hz, double t, double length) {
		double fade = Math.min(1, Math.min(t, length - t) / 0.01);
		return (short) (10000 * fade * Math.sin(2 * Math.PI * hz * t));
	}

	/** The next count samples; every channel of a frame hears the same. */
	private synchronized short[] take(int count) {
		short[] samples = new short[count];
		for (int i = 0; i < count; i++) {
			samples[i] = sample(frame + i / channels);
		}
		frame += count / channels;
		return samples;
	}

	@Override
	public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
		System.arraycopy(take(size), 0, data, offset, size);
		return size;
	}
}
