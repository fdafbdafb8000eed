/*
 * Sets up the app's full-screen main screen in two stages. onCreate applies the window flags,
 * installs the ad controller and a crash handler, loads preferences, wires each tab and button to
 * its listener, shows a blocking spinner and posts an ActivityRunner 100 ms later. initViews then
 * loads effects, sounds, the recorded audio buffer and shake detection, starts text-to-speech and
 * dismisses that spinner. Much of the state lives in static fields and AppState, so helpers such
 * as showProgress depend on mainContext being set first. Leaving through back or destruction ends
 * the whole process.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class MainActivity extends Activity {
	
	public static AdController adHelper;
	Button _parrotModeEffectButton;
	Button _parrotModeEffectButtonLowRes;
	public static TextView _touchToCaptureTv;
	ListView soundListView;
	public static LinearLayout _parrotModeLayout;
	public static CheckBox _enableParrotModeCheckBox;
	String[] effectNames;
	/**
	 * Created once per process and shared by every instance; it is passed to TtsController in
	 * startTts.
	 */
	public final static Handler uih = new MessageHandler();
	public static TextView logtext;
	private ImageView micImg;
	private ImageView soundListImg;
	private ImageView ttsImg;
	private ImageView equalizerBtn;
	ImageView aboutImg;
	private ImageView settingBtn;
	static Context mainContext;
	private static ProgressDialog dialog;
  Thread.UncaughtExceptionHandler androidDefaultUEH;
  /**
   * Built when the activity object is constructed, before onCreate runs; onCreate then installs it
   * as the process-wide default handler.
   */
  private Thread.UncaughtExceptionHandler crashHandler = new CrashReporter(this);
  
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView below, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
		  WindowManager.LayoutParams.FLAG_FULLSCREEN,
	     WindowManager.LayoutParams.FLAG_FULLSCREEN
	   );
		setContentView(R.layout.main);
		//disable turning screen off
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		//init advert tech
    	adHelper = new AdController(this, this, AppState.adsEnabled, "YOUR_AD_UNIT_ID_1", R.id.advLayout, "YOUR_AD_UNIT_ID_2", new String[]{"YOUR_TEST_DEVICE_ID_1", "YOUR_TEST_DEVICE_ID_2"});
		adHelper.setAdInterval(5 * 60 * 1000); //5min
		//save the old handler
    	androidDefaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    	// Install the default exception handler
    	Thread.setDefaultUncaughtExceptionHandler(crashHandler);
		// Must be assigned before showProgress at the end of onCreate, because showProgress builds
		// its dialog from this static field rather than from a parameter.
		mainContext = MainActivity.this;
		// The display saved in AppState is read later by updateParrotEffectButtonVisibility to
		// choose between the two parrot buttons.
		Display display = (((Activity) mainContext).getWindowManager()).getDefaultDisplay();
		//save for future reference
		AppState.display = display;
		AppState.versionName = AppUtils.getVersionName(this);
		//load user settings
		new PrefsUtils(this);
		PrefsUtils.loadPrefs();
		//prepare app
		AppState.baseDirectory = VoiceEffectManager.createAppDirectories(mainContext);
		// Runs after loadPrefs, so the rate is picked from AppState.sampleRates using whatever
		// index AppState holds once preferences are loaded.
		AppState.sampleRate = AppState.sampleRates[AppState.sampleRateIndex];
		micImg = (ImageView) findViewById(R.id.micImageView);
		micImg.setOnClickListener(new StartRecordingClickListener(this));
		equalizerBtn = (ImageView) findViewById(R.id.equalizerBtn);
		equalizerBtn.setOnClickListener(new EqualizerTabClickListener(this));
		soundListImg = (ImageView) findViewById(R.id.soundListBtn);
		soundListImg.setOnClickListener(new SoundListTabClickListener(this));
		ttsImg = (ImageView) findViewById(R.id.ttsBtn);
		ttsImg.setOnClickListener(new TtsTabClickListener(this));
		settingBtn = (ImageView) findViewById(R.id.settingsBtn);
		settingBtn.setOnClickListener(new OpenSettingsClickListener(this));	
		aboutImg = (ImageView) findViewById(R.id.aboutBtn);
		aboutImg.setOnClickListener(new ContextMenuClickListener(this));
		_parrotModeEffectButton = (Button) findViewById(R.id.parrotModeEffectButton);
		_parrotModeEffectButton.setOnClickListener(new AudioButtonClickListener(this));
		// Only one of the two parrot effect buttons is ever toggled visible, chosen by screen
		// width; the two are wired to different listeners.
		_parrotModeEffectButtonLowRes = (Button) findViewById(R.id.parrotModeEffectButtonLowRes);		
		_parrotModeEffectButtonLowRes.setOnClickListener(new ParrotEffectPerformClickListener(this));
		_enableParrotModeCheckBox = (CheckBox) findViewById(R.id.parrotModeCheckBox);
		_enableParrotModeCheckBox.setOnCheckedChangeListener(new ParrotModeSwitchListener(this));
      //display loading dialog
      showProgress(mainContext.getResources().getString(R.string.dialog_wait));
      //wait a bit for progress dialog
      Handler handler = new Handler();
      // ActivityRunner runs on this thread's looper 100 ms later, after onCreate has returned and
      // the dialog has been shown.
      handler.postDelayed(new ActivityRunner(this), 100);
	}
	
	/**
	 * Second startup stage: it reads mainContext and AppState.baseDirectory, so it needs onCreate
	 * to have run first, and it ends by dismissing the spinner that onCreate showed.
	 */
	final void initViews() {
		_parrotModeLayout = (LinearLayout) findViewById(R.id.parrotModeLayout);
		_touchToCaptureTv = (TextView) findViewById(R.id.touchToCaptureTextView);
		AudioManager audioManager = (AudioManager) mainContext.getSystemService(Context.AUDIO_SERVICE);
		// initialDeviceVolume holds the music stream volume as it is when this runs.
		AppState.initialDeviceVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		VoiceEffectManager.loadEffects(mainContext, AppState.serializedEffects);
		
		//Sound's list
        VoiceEffectManager.loadSoundsFromDisk(mainContext);
        AppState.selectedEffect = VoiceEffectManager.findDefaultEffectIndex(mainContext);
        //Init audio
		AppState.audioBuffer = AudioEffects.loadWav(AppState.baseDirectory, "audio.pcm");

		AppState.timerRunner = new DelayedRunner();

		AppState.hasAccelerometer = ShakeDetector.hasAccelerometer(mainContext);
		AppState.shakeDetector = new ShakeDetector(mainContext, 250);
		
		// SettingsActivity recomputes this value whenever the shaker_sensibility preference
		// changes.
		AppState.shakeThreshold = VoiceEffectManager.getShakeThreshold();

		// An existing shake.wav in the base directory is deleted on each startup.
		if (FileUtils.fileExists(AppState.baseDirectory, "shake.wav")) FileUtils.deleteFile(AppState.baseDirectory, "shake.wav");
		
		// The about button opens a context menu, and onCreateContextMenu fills it only for that
		// view id.
		registerForContextMenu(aboutImg);
		
		logtext = (TextView) findViewById(R.id.logTextView);
		
		// Startup passes true here while the update menu item passes false.
		UpdateChecker.check(mainContext, Boolean.valueOf(true));
		showSelfAdvert(mainContext);
		AppState.errorShown = false;
		startTts(mainContext);
		AppState.isRunning = false;
		
		AppState.activeScreen = "MainActivity";
		
		// Called last, so the spinner stays up until all of the loading above has run.
		dismissProgress();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		AppState.activeScreen = "MainActivity";
		
		// Refreshed from AppState.parrotMode on every resume; setChecked notifies
		// ParrotModeSwitchListener only when the state actually changes.
		_enableParrotModeCheckBox.setChecked(AppState.parrotMode);
		if (_enableParrotModeCheckBox.isChecked()) {
			// A checked box shows the parrot_mode_off label and an unchecked one shows
			// parrot_mode_on.
			_enableParrotModeCheckBox.setText(mainContext.getResources().getString(R.string.parrot_mode_off));
		} else {
			_enableParrotModeCheckBox.setText(mainContext.getResources().getString(R.string.parrot_mode_on));
		}
		updateParrotEffectButtonVisibility(_enableParrotModeCheckBox.isChecked());
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (AppState.shakeDetector != null) AppState.shakeDetector.stop();
		//TTS
		TtsController.shutdown();
		//Ads
		if (adHelper != null) adHelper.pauseAds();
		// Cleanup above must come first, since nothing runs after this call; static fields such as
		// adHelper and mainContext start fresh on the next launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void onBackPressed() {
		finish();
		// Back both finishes the activity and ends the process instead of leaving it to the
		// system.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	   super.onCreateContextMenu(menu, v, menuInfo);
	   switch (v.getId()) {
	   	case R.id.aboutBtn:
	   		// Item ids 0 to 4 added here are the ones onContextItemSelected switches on, so adding
	   		// or reordering an item needs both places changed.
	   		menu.add(0, 0, 0, mainContext.getResources().getString(R.string.about_menu_more_help));
	   		menu.add(0, 1, 0, mainContext.getResources().getString(R.string.about_menu_more_apps));
	   		menu.add(0, 2, 0, mainContext.getResources().getString(R.string.about_menu_share_app));
	   		menu.add(0, 3, 0, mainContext.getResources().getString(R.string.about_menu_search_updates));
	   		menu.add(0, 4, 0, mainContext.getResources().getString(R.string.about_menu_about));
	   		break;
	   	default:
	   		break;
	   }
	}
	 	   
	@Override
	public boolean onContextItemSelected(MenuItem item) {
	   switch (item.getItemId()) {
	      case 0:
	         showHelp(mainContext);
	         break;
	      case 1:
	         Messages.sendFeedbackEmail(mainContext, AppState.developerName);
	         break;
	      case 2:
	         Messages.shareApp(mainContext);
	         break;
	      case 3:
	         UpdateChecker.check(mainContext, Boolean.valueOf(false));
	         break;
	      case 4:
	         new AboutDialog(mainContext);
	         break;
	   }
	   // The superclass result is returned whichever item was handled, and unknown ids get only
	   // that.
	   return (super.onContextItemSelected(item));
	}
	
	@Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only the TTS check request is forwarded; other request codes get just the default
      // handling.
      if (requestCode == TtsController.CHECK_TTS_REQUEST) {
      	TtsController.onActivityResult(requestCode, resultCode, data);
      }
   }
	
	/**
	 * Touches only one button, picked by the current display width: 480 px or less uses the
	 * low-res button, so a 720 px screen toggles the standard one and leaves the other as it is. A
	 * null argument throws when unboxed.
	 */
	void updateParrotEffectButtonVisibility(Boolean parrotModeEnabled) {

		if (parrotModeEnabled) {
			if (AppState.display.getWidth() <= 480) {
				_parrotModeEffectButtonLowRes.setVisibility(View.VISIBLE);
			} else {
				_parrotModeEffectButton.setVisibility(View.VISIBLE);
			}
		} else {
			if (AppState.display.getWidth() <= 480) {
				_parrotModeEffectButtonLowRes.setVisibility(View.GONE);
			} else {
				_parrotModeEffectButton.setVisibility(View.GONE);
			}
		}
	}
    
	void showEffectList(Context context) {
		// Sized to recentItems and filled in order, each element cast to Effect; an empty list
		// gives an empty array.
		effectNames = new String[AppState.recentItems.size()];
		for (int i = 0; i < AppState.recentItems.size(); i++) {
			effectNames[i] = ((Effect) AppState.recentItems.get(i)).name;
		}
   	DialogActions.show(context, R.layout.parrot_mode_effect_list, 0, false, false, true, new ParrotEffectDialogInit(this, context));
	}
	
	private static void showHelp(Context context) {
   	DialogActions.show(context, R.layout.help, 0, false, true, true, new HelpDialogInit(context));
	}
	
	private static void showSelfAdvert(Context context) {
   	// The self-advert dialog is skipped once AppState.selfAdvDismissed is set.
   	if (!AppState.selfAdvDismissed) {
   		DialogActions.show(context, R.layout.self_adv, 0, false, true, false, new SelfAdvDialogInit(context));
   	}
	}
	
	private static void startTts(Context context) {
		// Built with the shared uih handler and the current AppState.localeCode; the instance is
		// not kept in this class.
		new TtsController(context, uih, AppState.localeCode);
	}
	
	private static void showProgress(String title) {
    	// Reads the static mainContext, so it may only run after onCreate has set it; the dialog
    	// cannot be cancelled by the user.
    	dialog = new ProgressDialog(mainContext);
    	dialog.setCancelable(false);
    	dialog.setIndeterminate(true);
    	dialog.setTitle(title);
    	dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	dialog.show();
	}
	
	private static void dismissProgress() {
		// Guards the case where showProgress never ran and no dialog exists.
		if (dialog != null)dialog.dismiss();
	}

}
