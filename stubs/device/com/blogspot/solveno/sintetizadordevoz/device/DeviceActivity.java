// Stand-in for the device under Robolectric: the TTS engine's voice-data check. An Activity that starts
// TextToSpeech.Engine.ACTION_CHECK_TTS_DATA for a result gets CHECK_VOICE_DATA_PASS back (posted to the main
// looper), as from an installed engine with its data. Every other intent is recorded as Robolectric does.
package com.blogspot.solveno.sintetizadordevoz.device;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(Activity.class)
public class DeviceActivity extends ShadowActivity {

	@Implementation
	protected void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		if (TextToSpeech.Engine.ACTION_CHECK_TTS_DATA.equals(intent.getAction())) {
			final Activity activity = realActivity;
			new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(activity,
					"onActivityResult", ClassParameter.from(int.class, requestCode),
					ClassParameter.from(int.class, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS),
					ClassParameter.from(Intent.class, new Intent())));
		} else {
			reflector(ActivityReflector.class, realActivity).startActivityForResult(intent, requestCode, options);
		}
	}

	@ForType(Activity.class)
	interface ActivityReflector {
		@Direct
		void startActivityForResult(Intent intent, int requestCode, Bundle options);
	}
}
