// Stand-in for the device's media player under Robolectric: a MediaPlayer given a WAV file path knows its length
// from the file's header (data bytes / (rate * channels * bytes per sample)); Robolectric's ShadowMediaPlayer then
// prepares, starts, stops and fires completion once the looper has advanced by that length. Other paths behave as
// in ShadowMediaPlayer (unknown unless a test calls addMediaInfo).
package com.blogspot.solveno.sintetizadordevoz.device;

import android.media.MediaPlayer;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@Implements(MediaPlayer.class)
public class DeviceMediaPlayer extends ShadowMediaPlayer {

	@Implementation
	@Override
	protected void setDataSource(String path) throws IOException {
		int duration = wavDuration(path);
		if (duration >= 0) {
			addMediaInfo(DataSource.toDataSource(path), new MediaInfo(duration, 0));
		}
		super.setDataSource(path);
	}

	/** The length in ms of a PCM WAV file, or -1 when the path is not one. */
	static int wavDuration(String path) {
		try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
			byte[] chunk = new byte[12];
			in.readFully(chunk);
			String riff = new String(chunk, StandardCharsets.US_ASCII);
			if (!riff.startsWith("RIFF") || !riff.endsWith("WAVE")) {
				return -1;
			}
			long bytesPerSecond = 0;
			chunk = new byte[24];
			while (true) {
				in.readFully(chunk, 0, 8);
				ByteBuffer header = ByteBuffer.wrap(chunk).order(ByteOrder.LITTLE_ENDIAN);
				String id = new String(chunk, 0, 4, StandardCharsets.US_ASCII);
				long size = header.getInt(4) & 0xffffffffL;
				if (id.equals("data")) {
					long bytes = Math.min(size, in.length() - in.getFilePointer());
					return bytesPerSecond > 0 ? (int) (bytes * 1000 / bytesPerSecond) : -1;
				}
				if (id.equals("fmt ")) {
					in.readFully(chunk, 8, 16);
					bytesPerSecond = (long) header.getInt(12) * header.getShort(10) * Math.max(1, header.getShort(22) / 8);
					size -= 16;
				}
				in.seek(in.getFilePointer() + size + (size & 1));
			}
		} catch (IOException e) {
			return -1;
		}
	}
}
