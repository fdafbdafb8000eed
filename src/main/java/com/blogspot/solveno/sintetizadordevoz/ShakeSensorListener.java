package com.blogspot.solveno.sintetizadordevoz;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

class ShakeSensorListener implements SensorEventListener {
	final ShakeDetector detector;
	ShakeSensorListener(ShakeDetector detector) {
		this.detector = detector;
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		// Compares squared magnitudes to avoid a square root. The threshold is (shakeThreshold * g)^2,
		// so shakeThreshold 1.5 means a reading above 1.5 g counts as a shake.
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			double acceleration = event.values[0] * event.values[0];	
			
			// The threshold is recomputed on every event, so a change to AppState.shakeThreshold takes
			// effect immediately.
			this.detector.thresholdSquared = AppState.shakeThreshold * AppState.shakeThreshold;
			this.detector.thresholdSquared = this.detector.thresholdSquared * SensorManager.GRAVITY_EARTH *
					SensorManager.GRAVITY_EARTH;
			acceleration += event.values[1] * event.values[1];
			acceleration += event.values[2] * event.values[2];
			if (this.detector.thresholdSquared < acceleration) { 
				this.detector.onShakeStart();
			} else {
				this.detector.onShakeEnd();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
