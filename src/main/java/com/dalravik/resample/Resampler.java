/*
 * Changes the sample rate by linear interpolation between neighbouring input samples; equal rates
 * return the input array itself.
 */
package com.dalravik.resample;

public class Resampler {

	public short[] resample(int sourceRate, int targetRate, short[] input) {

		if (sourceRate == targetRate)
			return input;
		// 100 samples going from 8000 to 16000 Hz give 200, and output 3 blends inputs 1 and 2
		// equally.
		int newLength = Math.round(((float) input.length / sourceRate * targetRate));
		float ratio = (float) newLength / input.length;
		short[] result = new short[newLength];
		for (int i = 0; i < result.length; i++) {
			float p = i / ratio;
			int l = (int) p;
			int r = l + 1;
			if (r >= input.length)
				r = input.length - 1;
			float m = p - l;
			result[i] = (short) (input[l] + (input[r] - input[l]) * m);
		}
		return result;
	}

}
