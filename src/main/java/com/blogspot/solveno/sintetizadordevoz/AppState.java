/*
 * Holds the app's shared state as public static fields that the other classes read and write
 * directly. The state covers UI adapters and display, audio settings, record and playback buffers,
 * timer and shake settings, and default and maximum values for effect parameters. Values last only
 * as long as the process. Some changes, such as a new sample rate or the self-promotion checkbox,
 * are followed by PrefsUtils.saveAllPrefs.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.view.Display;

import java.util.ArrayList;
import java.util.Locale;

public class AppState {

	public static EffectAdapter effectAdapter;
	public static SoundListAdapter soundListAdapter;
	public static Display display;
	/**
	 * Joined to file names by plain concatenation, for example with "timer.wav" or "sounds/", so
	 * any value set here must end with a path separator.
	 */
	public static String baseDirectory = "";
	public static String activeScreen;

	public static Boolean adsEnabled 	= true;
	public static int currentTab 		  	= 0;

	// Application info
	public static String versionName		= "";
	public static String serializedEffects;
	public static String copyrightNotice = "© ene 2017";
	public static String developerName = "Example Voice Studio";
	public static String developerLocation = "Springfield - Exampleland";
	public static String developerWebsite = "voiceapps.example";
	public static String supportEmailAddress = "support@voiceapps.example";

	public static Boolean isRunning 	= false;
	/**
	 * Selectable sample rates in Hz. sampleRateIndex picks one, and MessageHandler's 113 message
	 * assigns the index and the rate together.
	 */
	public static int[] sampleRates   = {8000, 11025, 16000, 22050, 44100};

	public static Integer sampleRateIndex = 4;
	/**
	 * Computed once at class load from the default index, so index 4 gives 44100. Later changes to
	 * the index must also assign this field.
	 */
	public static Integer sampleRate = sampleRates[sampleRateIndex];

	// Audio buffer
	public static short[] audioBuffer = null;
	public static int playbackPosition = 0;

	public static long timeoutMillis = 5000L;
	/**
	 * Set from the self-promotion dialog's checkbox, then saved with the other prefs.
	 */
	public static Boolean selfAdvDismissed = false;
	/**
	 * Set by ParrotModeSwitchListener. Turning it off also resets ambienceLevel and playback.
	 */
	public static Boolean parrotMode = false;
	public static int mode = 0;
	public static int selectedEffect = 0;
	/**
	 * -1 means the room has not been measured yet; leaving parrot mode resets it to this.
	 */
	public static int ambienceLevel = -1;
	public static float thresholdFactor = 0.5f;
	public static int quietChunkCount = 0;

	public static long ambienceCaptureMillis = 5000L;
	public static long pollIntervalMillis = 250;

	public static Effect audioEngine = new Effect();
	public static ArrayList<Effect> recentItems = new ArrayList<Effect>();
	public static String lastPlayedName = "";
	/**
	 * MessageHandler exports this sound by its name from baseDirectory + "sounds/".
	 */
	public static SoundRecord selectedSound = new SoundRecord();
	public static ArrayList<SoundRecord> queue = new ArrayList<SoundRecord>();
	/**
	 * Set to true after a TTS init error message has shown its dialog.
	 */
	public static Boolean errorShown = false;
	/**
	 * Built once at class load from the default locale, so language "es" with country "ES" gives
	 * "es_ES". An empty country leaves a trailing underscore, as in "es_".
	 */
	public static String localeCode = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
	public static Boolean loaded = true;
	public static float pitch     = 1.0f;
	public static float speed     = 1.0f;
	/**
	 * The three values that currentMode can take.
	 */
	public static int modeOff     = 0;
	public static int modePlay    = 1;
	public static int modeRepeat  = 2;
	public static int currentMode = modeOff;

	public static DelayedRunner timerRunner = null;
	/**
	 * MessageHandler increments timerCount on each alarm. With timerLimit 2, counts 1 and 2
	 * schedule another alarm. Count 3 resets the count to 0 and clears the effect and sound
	 * timers.
	 */
	public static int timerCount  = 0;
	public static int timerLimit  = 0;

	public static ShakeDetector shakeDetector = null;
	public static Boolean hasAccelerometer    		= false;
	public static Boolean autoPlay    	= true;
	public static Boolean repeatEnabled = true;
	public static double  shakeThreshold  	= 1.5;
	public static int shakeSensitivity      	= 3;
	public static int suppressPlayback      	= 0;
	public static int maxRecordSeconds    = 30;
	/**
	 * Default and maximum pairs for the adjustable parameters, grouped by effect. The defaults and
	 * maxima are final, while settings such as repeatCount and initialDeviceVolume stay mutable.
	 */
	public static final int pitchDefault       = 10;
	public static final int pitchMax    = 25;
	public static final int speedDefault    = 20;
	public static final int speedMax    = 30;

	public static final int frameBufferDefault  	= 2000;
	public static final int frameBufferMax     	= 4000;
	public static final int echoDefault      	= 0;

    public static final int volumeFactorMax       	= 100;
    public static final int echoDepthDefault       	= 0;
    public static final int echoDepthMax      	= 10;

    public static final int lowPassDefault       	= 0;
    public static final int lowPassMax        	= 100;

    public static final int highPassDefault        	= 0;
    public static final int highPassMax        	= 100;

    public static final int amplitudePeriodDefault        	= 0;
    public static final int amplitudePeriodMax        	= 360;

    public static int initialDeviceVolume       	= 0;
    public static final int volumeFactorDefault        	= 1;
    public static int repeatCount     	= 10;

    public static final int wahwahSpeedDefault         	= 0;
    public static final int wahwahSpeedMax         	= 40;

    public static final int wahwahDepthDefault        	= 70;

    public static final int wahwahDepthMax        	= 100;
    public static final int wahwahResDefault       	= 25;

    public static final int wahwahResMax         	= 100;
    public static final int wahwahOffsetDefault        	= 30;

    public static final int echoMax         	= 100;
    public static final int silenceThresholdMax       	= 800;
    public static final int silenceThresholdDefault         	= 0;

	public static final int chorusModulationMax     	= 1000;
	public static final int chorusModulationDefault       	= 0;
	public static final int chorusVoicesMax      	= 10;

	public static final int chorusVoicesDefault       	= 0;

	public static final int alienwahFreqDefault      	= 0;
	public static final int alienwahFreqMax    	= 200;

	public static final int alienwahDepthDefault      	= 0;
	public static final int alienwahDepthMax     	= 10;

	public static final int alienwahDelayDefault      	= 0;
	public static final int alienwahDelayMax    	= 150;

}
