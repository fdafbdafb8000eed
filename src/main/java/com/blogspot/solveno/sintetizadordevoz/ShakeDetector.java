/*
 * Turns accelerometer readings into start and end events for a shake. ShakeSensorListener compares
 * each reading with thresholdSquared and calls onShakeStart or onShakeEnd. The detector posts 110
 * to MainActivity.uih when a shake begins, and 111 once a calm reading arrives more than
 * shakeTimeoutMs after the last strong one. Listening starts in the constructor and ends with
 * stop().
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

public class ShakeDetector {

	/**
	 * A value of 0 means no shake is in progress; any other value is the uptime of the latest
	 * reading above the threshold.
	 */
	private long lastMotionTime = 0;
	private SensorManager sensorManager = null;
	private SensorEventListener listener = new ShakeSensorListener(this);
	private Boolean hasAccelerometer;
	private long shakeTimeoutMs;
	/**
	 * ShakeSensorListener writes this on each event.
	 */
	double thresholdSquared;

	public ShakeDetector(Context context, long shakeTimeoutMs) {
		this.hasAccelerometer = hasAccelerometer(context);
		// Without an accelerometer nothing is registered and shakeTimeoutMs stays 0; stop() checks
		// the same flag.
		if (this.hasAccelerometer == true) {
			this.shakeTimeoutMs = shakeTimeoutMs;
			this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
			Sensor accelerometerSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			this.sensorManager.registerListener(this.listener, accelerometerSensor, SensorManager.SENSOR_DELAY_UI);
		}
	}

	public static Boolean hasAccelerometer(Context context) {
		PackageManager packageManager = context.getPackageManager();
		return packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);
	}

	public void stop() {
		if (this.hasAccelerometer == true) {
			this.sensorManager.unregisterListener(this.listener);
		}
	}

	final void onShakeStart() {
		long currentTime = SystemClock.uptimeMillis();
		// Only the first strong reading posts 110; later ones just push the end time forward.
		if (lastMotionTime == 0) {
			this.lastMotionTime = currentTime;
			MainActivity.uih.obtainMessage(110, 0, 0, 0).sendToTarget();
		} else {
			this.lastMotionTime = currentTime;
		}
	}

	final void onShakeEnd() {
		long currentTime = SystemClock.uptimeMillis();
		// With a 1000 ms timeout, a strong reading at 5000 ends at the first calm reading after
		// 6000. Calm readings while idle are ignored because lastMotionTime is 0.
		if (this.lastMotionTime > 0 && (currentTime - this.lastMotionTime) > this.shakeTimeoutMs) {
			this.lastMotionTime = 0;
			MainActivity.uih.obtainMessage(111, 0, 0, 0).sendToTarget();
		}
	}

}
