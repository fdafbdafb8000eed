// Stand-in for the device's audio output under Robolectric: an AudioTrack counts the frames written to it (short[]
// writes, as the app's) and, while playing, reaches its notification marker once those frames pass it: the
// OnPlaybackPositionUpdateListener's onMarkerReached is posted as on a device (to the looper of the thread that
// made the track, or of the listener's Handler; the main looper for a track made on a thread without one).
// With `paced` set, the marker comes only once those frames have played at the track's sample rate (main looper
// time), and not at all if the track was stopped before then, so a test can stop a playback in progress.
package com.blogspot.solveno.sintetizadordevoz.device;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(AudioTrack.class)
public class DeviceAudioTrack extends ShadowAudioTrack {

	private static final int NATIVE_EVENT_MARKER = 3;

	@RealObject private AudioTrack track;
	private long framesWritten;
	private int marker;
	private boolean markerReached;

	/** Playback paced in main looper time (see the top); off by default. */
	public static boolean paced;

	@Implementation
	protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
		framesWritten += size / track.getChannelCount();
		checkMarker();
		return size;
	}

	@Implementation
	protected int native_set_marker_pos(int marker) {
		this.marker = marker;
		markerReached = false;
		checkMarker();
		return AudioTrack.SUCCESS;
	}

	@Implementation
	@Override
	protected void play() {
		super.play();
		checkMarker();
	}

	private void checkMarker() {
		if (marker > 0 && !markerReached && framesWritten >= marker
				&& track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
			markerReached = true;
			if (paced) {
				new Handler(Looper.getMainLooper()).postDelayed(() -> {
					if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) postMarker();
				}, marker * 1000L / track.getSampleRate());
			} else {
				postMarker();
			}
		}
	}

	private void postMarker() {
		ReflectionHelpers.callStaticMethod(AudioTrack.class, "postEventFromNative",
				ClassParameter.from(Object.class, new WeakReference<>(track)),
				ClassParameter.from(int.class, NATIVE_EVENT_MARKER), ClassParameter.from(int.class, 0),
				ClassParameter.from(int.class, 0), ClassParameter.from(Object.class, null));
	}
}
