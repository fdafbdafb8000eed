/*
 * Converts raw little-endian PCM to another sample rate: it unpacks 8- or 16-bit samples into
 * shorts, passes them to Resampler and packs the result back in the same sample width.
 */
package com.dalravik.resample;

public class PcmConverter {

	public byte[] convert(byte[] sourceData, int bitsPerSample, int sourceRate, int destinationRate) {

		byte[] result = null;

		int bytesPerSample = bitsPerSample / 8;
		// Trailing bytes that do not fill a whole sample are dropped by this division.
		int count = sourceData.length / bytesPerSample;
		short[] shorts = new short[count];
		int pos = 0;
		for (int index = 0; index < count; index++) {
			short sample = 0;
			for (int offset = 0; offset < bytesPerSample; offset++, pos++) {
				// Byte 0 is the low byte, so the pair 0x34, 0x12 becomes 0x1234.
				sample |= ((sourceData[pos] & 0xff) << (offset * 8));
			}
			shorts[index] = sample;
		}
		Resampler resampler = new Resampler();
		shorts = resampler.resample(sourceRate, destinationRate, shorts);
		count = shorts.length;

		if (bytesPerSample == 1) {
			result = new byte[count];
			for (int index = 0; index < count; index++)
				result[index] = (byte) shorts[index];
		} else {
			result = new byte[count * 2];
			for (int index = 0; index < shorts.length; index++) {
				result[index * 2] = (byte) ((shorts[index] & 0xff));
				result[index * 2 + 1] = (byte) ((shorts[index] >> 8) & 0xff);
			}
		}
		return result;
	}


}
