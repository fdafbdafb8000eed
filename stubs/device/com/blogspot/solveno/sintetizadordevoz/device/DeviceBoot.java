// Stand-in for the device under Robolectric: when the app's process starts (Application.onCreate), the device
// has its external storage mounted, an accelerometer and a microphone (DeviceMicrophone). Tests may change any of
// them afterwards with Robolectric's own calls (ShadowEnvironment, ShadowPackageManager, ShadowAudioRecord).
package com.blogspot.solveno.sintetizadordevoz.device;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;

@Implements(Application.class)
public class DeviceBoot extends ShadowApplication {

	@RealObject private Application application;

	@Implementation
	protected void onCreate() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Shadows.shadowOf(application.getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER, true);
		Shadows.shadowOf(sensorManager(application)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ShadowAudioRecord.setSourceProvider(new DeviceMicrophone(null));
	}

	/** One accelerometer reading in m/s² (x, y, z) to every registered listener, as a device moved by hand. */
	public static void accelerate(float x, float y, float z) {
		SensorManager sensors = sensorManager(RuntimeEnvironment.getApplication());
		Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {x, y, z})
				.setTimestamp(SystemClock.elapsedRealtimeNanos())
				.build());
	}

	private static SensorManager sensorManager(Context context) {
		return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}
}
