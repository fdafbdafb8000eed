/*
 * Connects the effect-editor screen to the shared audio settings: `init` looks up each view in an
 * Activity's layout and fills text views and seek bars from `AppState.audioEngine.settings`. It
 * then attaches a listener to every control and sets each section's "on" indicator from whether
 * its settings differ from the `AppState` defaults. All views live in static fields, so `init`
 * must run before `resetAll`, `updateEffectVisibility` or any code that reads those fields. Paired
 * `...FromProgress`/`...ToProgress` helpers convert between non-negative seek-bar progress and
 * displayed values. `showEffectLayouts` and `resetAll` act on every section at once.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Has no instance state: every member is static, so the views bound by the latest `init` call are
 * shared by all code that reaches these fields. Package-private fields can be read from other
 * classes in this package. Private ones are touched only in this class.
 */
public class EffectsPanel {
	/**
	 * Pitch section views. Each effect section below follows the same shape: a collapsible layout,
	 * an "on" indicator, a title and toggle that get click listeners, and for each parameter a
	 * text view, a seek bar, and reset/up/down images.
	 */
	static TextView pitchTextView;
	static LinearLayout pitchLayout;
	static SeekBar pitchSeekBar;
	private static ImageView pitchUp;
	private static ImageView pitchDown;
	private static ImageView pitchReset;
	private static ImageView pitchOn;
	static ImageView pitchToggle;
	private static TextView pitchTitle;
	
	/**
	 * Speed section views. The speed section also hosts the frame-buffer controls declared next,
	 * and its indicator lights when either value is off its default.
	 */
	static TextView speedTextView;
	static LinearLayout speedLayout;
	static SeekBar speedSeekBar;
	private static ImageView speedUp;
	private static ImageView speedDown;
	private static ImageView speedReset;
	private static ImageView speedOn;
	static ImageView speedToggle;
	private static TextView speedTitle;
	
	/**
	 * Frame-buffer controls have no layout, toggle or indicator of their own; they appear and
	 * disappear with `speedLayout`.
	 */
	static TextView frameBufferTextView;
	private static ImageView frameBufferUp;
	private static ImageView frameBufferDown;
	private static ImageView frameBufferReset;
	static SeekBar frameBufferSeekBar;
	
	/**
	 * Echo has two parameters, echo and echo depth, sharing one layout and one indicator.
	 */
	static TextView echoTextView;
	static TextView echoDepthTextView;
	static LinearLayout echoLayout;
	static SeekBar echoSeekBar;
	static SeekBar echoDepthSeekBar;
	private static ImageView echoUp;
	private static ImageView echoDown;
	private static ImageView echoDepthUp;
	private static ImageView echoDepthDown;
	private static ImageView echoReset;
	private static ImageView echoDepthReset;
	private static ImageView echoOn;
	static ImageView echoToggle;
	private static TextView echoTitle;
	
	/**
	 * Low-pass section: a single raw integer parameter shown without conversion.
	 */
	static TextView lowPassTextView;
	static LinearLayout lowPassLayout;
	static SeekBar lowPassSeekBar;
	private static ImageView lowPassUp;
	private static ImageView lowPassDown;
	private static ImageView lowPassReset;
	private static ImageView lowPassOn;
	static ImageView lowPassToggle;
	private static TextView lowPassTitle;
	
	/**
	 * High-pass section: a single raw integer parameter shown without conversion.
	 */
	static TextView highPassTextView;
	static LinearLayout highPassLayout;
	static SeekBar highPassSeekBar;
	private static ImageView highPassUp;
	private static ImageView highPassDown;
	private static ImageView highPassReset;
	private static ImageView highPassOn;
	static ImageView highPassToggle;
	private static TextView highPassTitle;

	/**
	 * Amplitude section: one period parameter shown as its raw progress value.
	 */
	static LinearLayout amplitudeLayout;
	private static TextView amplitudeTitle;
	static ImageView amplitudeToggle;
	private static ImageView amplitudeOn;
	private static ImageView amplitudePeriodReset;
	private static ImageView amplitudePeriodUp;
	private static ImageView amplitudePeriodDown;
	static TextView amplitudePeriodTextView;
	static SeekBar amplitudePeriodSeekBar;
	
	/**
	 * Chorus section: modulation and voices, both shown through identity converters.
	 */
	static ImageView chorusToggle;
	private static TextView chorusTitle;
	private static ImageView chorusOn;
	static LinearLayout chorusLayout;
	private static ImageView chorusModulationReset;
	private static ImageView chorusVoicesReset;
	private static ImageView chorusModulationUp;
	private static ImageView chorusVoicesUp;
	private static ImageView chorusModulationDown;
	private static ImageView chorusVoicesDown;
	static TextView chorusModulationTextView;
	static TextView chorusVoicesTextView;
	static SeekBar chorusModulationSeekBar;
	static SeekBar chorusVoicesSeekBar;

	/**
	 * Wahwah section: four parameters (speed, depth, res, offset), each with its own converter
	 * pair.
	 */
	static ImageView wahwahToggle;
	private static TextView wahwahTitle;
	private static ImageView wahwahOn;
	static LinearLayout wahwahLayout;
	private static ImageView wahwahSpeedReset;
	private static ImageView wahwahDepthReset;
	private static ImageView wahwahResReset;
	private static ImageView wahwahOffsetReset;
	private static ImageView wahwahSpeedUp;
	private static ImageView wahwahDepthUp;
	private static ImageView wahwahResUp;
	private static ImageView wahwahOffsetUp;
	private static ImageView wahwahSpeedDown;
	private static ImageView wahwahDepthDown;
	private static ImageView wahwahResDown;
	private static ImageView wahwahOffsetDown;
	static TextView wahwahSpeedTextView;
	static TextView wahwahDepthTextView;
	static TextView wahwahResTextView;
	static TextView wahwahOffsetTextView;
	static SeekBar wahwahSpeedSeekBar;
	static SeekBar wahwahDepthSeekBar;
	static SeekBar wahwahResSeekBar;
	static SeekBar wahwahOffsetSeekBar;

	/**
	 * Revert section: a single checkbox instead of a seek bar.
	 */
	static LinearLayout revertLayout;
	private static TextView revertTitle;
	static ImageView revertToggle;
	private static ImageView revertOn;
	private static CheckBox revertCheckBox;

	/**
	 * Silence-detection section: a threshold seek bar plus a remove-silences checkbox.
	 */
	static LinearLayout detectSilencesLayout;
	private static TextView detectSilencesTitle;
	static ImageView detectSilencesToggle;
	private static ImageView detectSilencesOn;
	private static ImageView detectSilencesThresholdReset;
	private static ImageView detectSilencesThresholdUp;
	private static ImageView detectSilencesThresholdDown;
	static TextView detectSilencesThresholdTextView;
	static SeekBar detectSilencesThresholdSeekBar;
	private static CheckBox removeSilencesCheckBox;

	/**
	 * Alienwah section: frequency, depth and delay parameters with one shared indicator.
	 */
	static ImageView alienwahToggle;
	private static TextView alienwahTitle;
	private static ImageView alienwahOn;
	static LinearLayout alienwahLayout; 
	private static ImageView alienwahFreqReset;
	private static ImageView alienwahDepthReset;
	private static ImageView alienwahDelayReset;
	private static ImageView alienwahFreqUp;
	private static ImageView alienwahDepthUp;
	private static ImageView alienwahDelayUp;
	private static ImageView alienwahFreqDown;
	private static ImageView alienwahDepthDown;
	private static ImageView alienwahDelayDown;
	static TextView alienwahFreqTextView;
	static TextView alienwahDepthTextView;
	static TextView alienwahDelayTextView;
	static SeekBar alienwahFreqSeekBar;
	static SeekBar alienwahDepthSeekBar;
	static SeekBar alienwahDelaySeekBar;	
	
	/**
	 * Main controls bound in `initMainControls`. `playBtn` and `saveWavBtn` are public, so code
	 * outside the package can change their state as well.
	 */
	private static ImageView recordBtn;
	private static ImageView effectListRecordBtn;
	private static ImageView resetAllBtn;
	static ImageView saveEffectBtn;	
	public static ImageView playBtn;
	public static ImageView saveWavBtn;
	 static EditText nameEffectEditText; 
	 static EditText soundNameEditText; 
	 private static SeekBar effectListVolumeSeekBar;
	 private static SeekBar soundListVolumeSeekBar;
	 private static LinearLayout soundListEmptyLayout;
	
	
	/**
	 * Volume section: a device-volume bar tied to the system music stream, and a volume-factor bar
	 * tied to the saved settings.
	 */
	static ImageView volumeToggle;
	static LinearLayout volumeLayout;
	private static ImageView volumeDeviceReset;
	private static ImageView volumeFactorReset;
	private static ImageView volumeDeviceUp;
	private static ImageView volumeFactorUp;
	private static ImageView volumeDeviceDown;
	private static ImageView volumeFactorDown;
	private static ImageView volumeOn;
	private static TextView volumeTitle;
	static TextView volumeDeviceTextView;
	static TextView volumeFactorTextView;
	static SeekBar volumeDeviceSeekBar;
	static SeekBar volumeFactorSeekBar;

	/**
	 * Binds every section in a fixed order, main controls first. Each section ends by calling
	 * `updateEffectVisibility`, which needs that section's indicator already assigned. The context
	 * must be an Activity whose layout holds all these ids; otherwise the casts fail or
	 * `findViewById` yields null and the first method call on it throws.
	 */
	public static void init(Context context){
		initMainControls(context);
		initVolume(context);
		initPitch(context);
		initSpeed(context);
		initEcho(context);
		initLowPass(context);
		initHighPass(context);
		initAmplitude(context);
		initChorus(context);
		initWahwah(context);
		initRevert(context);
		initDetectSilences(context);
		initAlienwah(context);
	}


	public static void initMainControls(Context context){
		// One AudioManager serves both volume seek bars below; both read the music stream.
		AudioManager audioManager  = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		playBtn = (ImageView) ((Activity)context).findViewById(R.id.playBtn);
		recordBtn = (ImageView) ((Activity)context).findViewById(R.id.recordBtn);
		effectListRecordBtn = (ImageView) ((Activity)context).findViewById(R.id.effectListRecordBtn);
		saveWavBtn = (ImageView) ((Activity)context).findViewById(R.id.saveWavBtn);
		resetAllBtn = (ImageView) ((Activity)context).findViewById(R.id.resetAllBtn);
		saveEffectBtn = (ImageView) ((Activity)context).findViewById(R.id.saveEffectBtn);
		nameEffectEditText = (EditText) ((Activity)context).findViewById(R.id.nameEffectEditText);
		// The name is set before the text watcher is added at the end of this method, so this
		// initial text does not pass through the watcher. The button state for it is computed
		// directly just below.
		nameEffectEditText.setText(AppState.audioEngine.name);
		soundListEmptyLayout = (LinearLayout) ((Activity)context).findViewById(R.id.soundListEmptyLayout);
		
		// An empty effect name leaves the save-effect button greyed and disabled; any non-empty
		// name enables it.
		if(nameEffectEditText.getText().toString().length() > 0 ){
			saveEffectBtn.setImageResource(R.drawable.savefx);
			saveEffectBtn.setEnabled(true); 
		}
		else{
			saveEffectBtn.setImageResource(R.drawable.savefx_disabled);
			saveEffectBtn.setEnabled(false);
		}
		
		// With no `AppState.audioBuffer` the save-WAV button is greyed and disabled; once a buffer
		// exists it starts enabled.
		if(AppState.audioBuffer == null){
			saveWavBtn.setImageResource(R.drawable.savewav_disabled);
			saveWavBtn.setEnabled(false);				
		}
		else{
			saveWavBtn.setImageResource(R.drawable.savewav);
			saveWavBtn.setEnabled(true);
		}
		
		// Every click listener receives the same context, which in practice is the Activity cast
		// above.
		playBtn.setOnClickListener(new PlayClickListener(context));
		recordBtn.setOnClickListener(new SdCardGuardClickListener(context)); 
		effectListRecordBtn.setOnClickListener(new SdCardGuardAltClickListener(context)); 
		saveEffectBtn.setOnClickListener(new SaveEffectClickListener(context));
		saveWavBtn.setOnClickListener(new SaveRecordingWavClickListener(context));
		SaveButtonTextWatcher saveButtonTextWatcher = new SaveButtonTextWatcher();
		nameEffectEditText.addTextChangedListener(saveButtonTextWatcher);
		
		resetAllBtn.setOnClickListener(new ResetAllClickListener(context));
		
		// The bar's range is the music stream's maximum step count and its position the current
		// step. For example, with a maximum of 15 and a current volume of 7, the bar starts at 7
		// of 15.
		effectListVolumeSeekBar = (SeekBar)((Activity)context).findViewById(R.id.effectListVolumeSeekBar);
		// `setMax` comes before `setProgress` because a SeekBar clamps progress to its current
		// maximum. Reversing them could pin the starting value at the old maximum.
		effectListVolumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		effectListVolumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		effectListVolumeSeekBar.setOnSeekBarChangeListener(new EffectListVolumeSeekListener(audioManager));
		
		// The second volume bar reads the same stream, so both bars start at the same position.
		soundListVolumeSeekBar = (SeekBar)((Activity)context).findViewById(R.id.soundListVolumeSeekBar);
		soundListVolumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		soundListVolumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		soundListVolumeSeekBar.setOnSeekBarChangeListener(new SoundListVolumeSeekListener(audioManager));
		
		// The empty-list hint is visible only while `AppState.queue` has no entries.
		if(AppState.queue.size() > 0){
			soundListEmptyLayout.setVisibility(View.GONE);
		}
		else{
			soundListEmptyLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Builds the volume section. Device volume mirrors the system music stream, while the volume
	 * factor comes from the saved settings.
	 */
	private static void initVolume(Context context){
        final AudioManager audioManager;
        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

		volumeLayout = (LinearLayout) ((Activity)context).findViewById(R.id.volumeLayout);
		volumeOn = (ImageView) ((Activity)context).findViewById(R.id.volumeOn);
		volumeToggle = (ImageView) ((Activity)context).findViewById(R.id.volumeToggle);
		volumeTitle = (TextView) ((Activity)context).findViewById(R.id.volumeTitle);
		
		volumeTitle.setOnClickListener(new VolumeTitleClickListener());
		volumeToggle.setOnClickListener(new VolumeLayoutToggleClickListener());
		
		volumeDeviceTextView = (TextView) ((Activity)context).findViewById(R.id.volumeDeviceTextView);
		// The text shows the stored `volumeDevice` setting, while the bar position below comes
		// from the live stream volume.
		volumeDeviceTextView.setText(AppState.audioEngine.settings.volumeDevice+"");
		volumeDeviceSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.volumeDeviceSeekBar);
		volumeDeviceSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		volumeDeviceSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The listener is attached after `setProgress`, so the initial position does not trigger a
		// listener callback. Every section follows this order.
		volumeDeviceSeekBar.setOnSeekBarChangeListener(new VolumeDeviceSeekListener(audioManager));
		
		volumeDeviceReset = (ImageView) ((Activity)context).findViewById(R.id.volumeDeviceReset);
		volumeDeviceReset.setOnClickListener(new VolumeResetClickListener(audioManager));
		volumeDeviceUp = (ImageView) ((Activity)context).findViewById(R.id.volumeDeviceUp);
		// The Up image gets the Down listener class and the Down image the Up class. Most sections
		// pair them the same way, so read the listener code rather than its name to learn which
		// way a button steps.
		volumeDeviceUp.setOnClickListener(new VolumeDownClickListener(audioManager));
		volumeDeviceDown = (ImageView) ((Activity)context).findViewById(R.id.volumeDeviceDown);
		volumeDeviceDown.setOnClickListener(new VolumeUpClickListener(audioManager));
		
		volumeFactorTextView = (TextView) ((Activity)context).findViewById(R.id.volumeFactorTextView);
		volumeFactorTextView.setText(AppState.audioEngine.settings.volumeFactor+"");
		volumeFactorSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.volumeFactorSeekBar);
		volumeFactorSeekBar.setMax(AppState.volumeFactorMax);
		// `setMax` with `AppState.volumeFactorMax` runs first, so the stored factor is not clamped
		// by the bar's default maximum.
		volumeFactorSeekBar.setProgress(AppState.audioEngine.settings.volumeFactor);
		volumeFactorSeekBar.setOnSeekBarChangeListener(new VolumeFactorSeekListener());
		volumeFactorReset = (ImageView) ((Activity)context).findViewById(R.id.volumeFactorReset);
		volumeFactorReset.setOnClickListener(new VolumeFactorResetClickListener());
		volumeFactorUp = (ImageView) ((Activity)context).findViewById(R.id.volumeFactorUp);
		volumeFactorUp.setOnClickListener(new VolumeFactorDownClickListener());
		volumeFactorDown = (ImageView) ((Activity)context).findViewById(R.id.volumeFactorDown);
		volumeFactorDown.setOnClickListener(new VolumeFactorUpClickListener());

		// Runs last so the indicator reflects the values just loaded.
		updateEffectVisibility("volume");
    }
	
	/**
	 * Builds the pitch section. The stored pitch is seek-bar progress, shown as a signed value
	 * through `pitchFromProgress`.
	 */
	private static void initPitch(Context context){
		pitchLayout = (LinearLayout) ((Activity)context).findViewById(R.id.pitchLayout);
		pitchOn = (ImageView) ((Activity)context).findViewById(R.id.pitchOn);
		pitchTitle = (TextView) ((Activity)context).findViewById(R.id.pitchTitle);
		pitchToggle = (ImageView) ((Activity)context).findViewById(R.id.pitchToggle);

		pitchTitle.setOnClickListener(new PitchTitleClickListener());
		pitchToggle.setOnClickListener(new PitchLayoutToggleClickListener());

	
		pitchTextView = (TextView) ((Activity)context).findViewById(R.id.pitchTextView);
		// Shows the converted value, not the raw progress. The method returns a float, so a stored
		// 13 displays as "3.0".
		pitchTextView.setText(pitchFromProgress(AppState.audioEngine.settings.pitch)+"");
		pitchSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.pitchSeekBar);
		pitchSeekBar.setMax(AppState.pitchMax);
		pitchSeekBar.setProgress(AppState.audioEngine.settings.pitch);
		pitchSeekBar.setOnSeekBarChangeListener(new PitchSeekListener());
		pitchReset = (ImageView) ((Activity)context).findViewById(R.id.pitchReset);
		pitchReset.setOnClickListener(new PitchResetClickListener());
		pitchUp = (ImageView) ((Activity)context).findViewById(R.id.pitchUp);
		pitchUp.setOnClickListener(new PitchDownClickListener());
		pitchDown = (ImageView) ((Activity)context).findViewById(R.id.pitchDown);
		pitchDown.setOnClickListener(new PitchUpClickListener());
		
		updateEffectVisibility("pitch");
    }

	/**
	 * Shifts progress down by 10 so the bar's left end shows negative pitch. For example, progress
	 * 0 shows -10, 10 shows 0, and 25 shows 15.
	 */
	static float pitchFromProgress(int progress){
		return progress - 10;
	}
	
	/**
	 * Inverse of `pitchFromProgress`: -4 becomes progress 6, and 0 becomes 10. Values below -10
	 * give negative progress, which SeekBar clamps to 0.
	 */
	public static int pitchToProgress(int value){
    	int ret = value + 10;
    	return ret;
    }
	
	/**
	 * Builds the speed section together with the frame-buffer controls that share its layout and
	 * indicator.
	 */
	private static void initSpeed(Context context){
		speedLayout = (LinearLayout) ((Activity)context).findViewById(R.id.speedLayout);
		speedOn = (ImageView) ((Activity)context).findViewById(R.id.speedOn);
		speedTitle = (TextView) ((Activity)context).findViewById(R.id.speedTitle);
		speedToggle = (ImageView) ((Activity)context).findViewById(R.id.speedToggle);
		
		speedTitle.setOnClickListener(new SpeedTitleClickListener());
		speedToggle.setOnClickListener(new SpeedLayoutToggleClickListener());
		
		speedTextView = (TextView) ((Activity)context).findViewById(R.id.speedTextView);
		// Speed is displayed relative to `AppState.speedDefault`, so the default position always
		// reads 0.0.
		speedTextView.setText(speedFromProgress(AppState.audioEngine.settings.speed) + "");
		speedSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.speedSeekBar);
		speedSeekBar.setMax(AppState.speedMax);
		speedSeekBar.setProgress(AppState.audioEngine.settings.speed);
		speedSeekBar.setOnSeekBarChangeListener(new SpeedSeekListener());
		speedReset = (ImageView) ((Activity)context).findViewById(R.id.speedReset);
		speedReset.setOnClickListener(new SpeedResetClickListener());
		speedUp = (ImageView) ((Activity)context).findViewById(R.id.speedUp);
		speedUp.setOnClickListener(new SpeedDownClickListener());
		speedDown = (ImageView) ((Activity)context).findViewById(R.id.speedDown);
		speedDown.setOnClickListener(new SpeedUpClickListener());
		
		frameBufferTextView = (TextView) ((Activity)context).findViewById(R.id.frameBufferTextView);
		// The frame buffer is shown as its raw stored integer with no conversion.
		frameBufferTextView.setText(AppState.audioEngine.settings.frameBuffer + "");
		frameBufferSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.frameBufferSeekBar);
		frameBufferSeekBar.setMax(AppState.frameBufferMax);
		frameBufferSeekBar.setProgress(AppState.audioEngine.settings.frameBuffer);
		// This is the only seek listener in the class that is given the context.
		frameBufferSeekBar.setOnSeekBarChangeListener(new FrameBufferSeekListener(context));
		frameBufferReset = (ImageView) ((Activity)context).findViewById(R.id.frameBufferReset);
		frameBufferReset.setOnClickListener(new FrameBufferResetClickListener());
		frameBufferUp = (ImageView) ((Activity)context).findViewById(R.id.frameBufferUp);
		frameBufferUp.setOnClickListener(new FrameBufferDownClickListener());
		frameBufferDown = (ImageView) ((Activity)context).findViewById(R.id.frameBufferDown);
		frameBufferDown.setOnClickListener(new FrameBufferUpClickListener());
		
		updateEffectVisibility("speed");
    }

	/**
	 * Centers the display on `AppState.speedDefault`. Progress equal to the default shows 0.0,
	 * five steps above shows 5.0, and five below shows -5.0.
	 */
	static float speedFromProgress(int progress){
		return progress - AppState.speedDefault;
	}
	
	/**
	 * Inverse of `speedFromProgress`: a displayed 0 maps back to `AppState.speedDefault`, and -5
	 * to five steps below it.
	 */
	public static int speedToProgress(int value){
		int ret = (AppState.speedDefault + value);
    	return ret;
    }
	
	/**
	 * Builds the echo section. Echo is shown raw; echo depth is shown in tenths through
	 * `echoFromProgress`.
	 */
	private static void initEcho(Context context){
		echoLayout = (LinearLayout) ((Activity)context).findViewById(R.id.echoLayout);
		echoOn = (ImageView) ((Activity)context).findViewById(R.id.echoOn);
		echoTitle = (TextView) ((Activity)context).findViewById(R.id.echoTitle);
		echoToggle = (ImageView) ((Activity)context).findViewById(R.id.echoToggle);
		
		echoTitle.setOnClickListener(new EchoTitleClickListener());
		echoToggle.setOnClickListener(new EchoLayoutToggleClickListener());
		
		echoTextView = (TextView) ((Activity)context).findViewById(R.id.echoTextView);
		echoTextView.setText(AppState.audioEngine.settings.echo+"");
		echoSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.echoSeekBar);
		echoSeekBar.setMax(AppState.echoMax);
		echoSeekBar.setProgress(AppState.audioEngine.settings.echo);
		echoSeekBar.setOnSeekBarChangeListener(new EchoSeekListener());
		echoReset = (ImageView) ((Activity)context).findViewById(R.id.echoReset);
		echoReset.setOnClickListener(new EchoResetClickListener());
		echoUp = (ImageView) ((Activity)context).findViewById(R.id.echoUp);
		echoUp.setOnClickListener(new EchoDownClickListener());
		echoDown = (ImageView) ((Activity)context).findViewById(R.id.echoDown);
		echoDown.setOnClickListener(new EchoUpClickListener());
		
		echoDepthTextView = (TextView) ((Activity)context).findViewById(R.id.echoDepthTextView);
		// Depth text uses the tenths conversion, so a stored 25 displays as "2.5".
		echoDepthTextView.setText(echoFromProgress(AppState.audioEngine.settings.echoDepth)+"");
		echoDepthSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.echoDepthSeekBar);
		echoDepthSeekBar.setMax(AppState.echoDepthMax);
		echoDepthSeekBar.setProgress(AppState.audioEngine.settings.echoDepth);
		echoDepthSeekBar.setOnSeekBarChangeListener(new EchoDepthSeekListener());
		echoDepthReset = (ImageView) ((Activity)context).findViewById(R.id.echoDepthReset);
		echoDepthReset.setOnClickListener(new EchoDepthResetClickListener());
		echoDepthUp = (ImageView) ((Activity)context).findViewById(R.id.echoDepthUp);
		echoDepthUp.setOnClickListener(new EchoDepthDownClickListener());
		echoDepthDown = (ImageView) ((Activity)context).findViewById(R.id.echoDepthDown);
		echoDepthDown.setOnClickListener(new EchoDepthUpClickListener());
		
		updateEffectVisibility("echo");
    }

	/**
	 * Divides by 10 to give one decimal place, e.g. 25 → 2.5 and 0 → 0.0.
	 */
	public static float echoFromProgress(int progress){
		return (float) progress / 10.0f;
	}
	/**
	 * Multiplies by 10 and casts, which drops any fraction below a tenth toward zero. For example,
	 * 2.5 → 25 and 1.57 → 15 rather than 16.
	 */
	public static int echoToProgress(float value){
		return (int) (value * 10);
	}

	/**
	 * Builds the low-pass section, whose value is shown and stored as raw progress.
	 */
	private static void initLowPass(Context context){

		lowPassLayout = (LinearLayout) ((Activity)context).findViewById(R.id.lowPassLayout);
		lowPassOn = (ImageView) ((Activity)context).findViewById(R.id.lowPassOn);
		lowPassTitle = (TextView) ((Activity)context).findViewById(R.id.lowPassTitle);
		lowPassToggle = (ImageView) ((Activity)context).findViewById(R.id.lowPassToggle);
		
		lowPassTitle.setOnClickListener(new LowPassTitleClickListener());
		lowPassToggle.setOnClickListener(new LowPassLayoutToggleClickListener());
		
		lowPassTextView = (TextView) ((Activity)context).findViewById(R.id.lowPassTextView);
		lowPassTextView.setText(AppState.audioEngine.settings.lowPass+ "");
		lowPassSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.lowPassSeekBar);
		lowPassSeekBar.setMax(AppState.lowPassMax);
		lowPassSeekBar.setProgress(AppState.audioEngine.settings.lowPass);
		lowPassSeekBar.setOnSeekBarChangeListener(new LowpassSeekListener());
		lowPassReset = (ImageView) ((Activity)context).findViewById(R.id.lowPassReset);
		lowPassReset.setOnClickListener(new LowpassResetClickListener());
		lowPassUp = (ImageView) ((Activity)context).findViewById(R.id.lowPassUp);
		// Unlike most sections, the Up and Down images here get listeners whose names match their
		// own.
		lowPassUp.setOnClickListener(new LowpassUpListener());
		lowPassDown = (ImageView) ((Activity)context).findViewById(R.id.lowPassDown);
		lowPassDown.setOnClickListener(new LowpassDownListener());
		
		updateEffectVisibility("lowpass");
    }

	
	/**
	 * Builds the high-pass section, whose value is shown and stored as raw progress.
	 */
	private static void initHighPass(Context context){

		highPassLayout = (LinearLayout) ((Activity)context).findViewById(R.id.highPassLayout);
		highPassOn = (ImageView) ((Activity)context).findViewById(R.id.highPassOn);
		highPassTitle = (TextView) ((Activity)context).findViewById(R.id.highPassTitle);
		highPassToggle = (ImageView) ((Activity)context).findViewById(R.id.highPassToggle);
		
		highPassTitle.setOnClickListener(new HighPassTitleClickListener());
		highPassToggle.setOnClickListener(new HighPassLayoutToggleClickListener());
		
		highPassTextView = (TextView) ((Activity)context).findViewById(R.id.highPassTextView);
		highPassTextView.setText(AppState.audioEngine.settings.highPass+ "");
		highPassSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.highPassSeekBar);
		highPassSeekBar.setMax(AppState.highPassMax);
		highPassSeekBar.setProgress(AppState.audioEngine.settings.highPass);
		highPassSeekBar.setOnSeekBarChangeListener(new HighpassSeekListener());
		highPassReset = (ImageView) ((Activity)context).findViewById(R.id.highPassReset);
		highPassReset.setOnClickListener(new HighpassResetListener());
		highPassUp = (ImageView) ((Activity)context).findViewById(R.id.highPassUp);
		highPassUp.setOnClickListener(new HighpassDownListener());
		highPassDown = (ImageView) ((Activity)context).findViewById(R.id.highPassDown);
		highPassDown.setOnClickListener(new HighpassUpListener());
		
		updateEffectVisibility("highpass");
    }
	
	/**
	 * Builds the amplitude section, whose period is shown and stored as raw progress.
	 */
	private static void initAmplitude(Context context){

		amplitudeLayout = (LinearLayout) ((Activity)context).findViewById(R.id.amplitudeLayout);
		amplitudeOn = (ImageView) ((Activity)context).findViewById(R.id.amplitudeOn);
		amplitudeTitle = (TextView) ((Activity)context).findViewById(R.id.amplitudeTitle);
		amplitudeToggle = (ImageView) ((Activity)context).findViewById(R.id.amplitudeToggle);
		
		amplitudeTitle.setOnClickListener(new AmplitudeTitleClickListener());
		amplitudeToggle.setOnClickListener(new AmplitudeLayoutToggleClickListener());
		
		amplitudePeriodTextView = (TextView) ((Activity)context).findViewById(R.id.amplitudePeriodTextView);
		amplitudePeriodTextView.setText(AppState.audioEngine.settings.amplitudePeriod+ "");
		amplitudePeriodSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.amplitudePeriodSeekBar);
		amplitudePeriodSeekBar.setMax(AppState.amplitudePeriodMax);
		amplitudePeriodSeekBar.setProgress(AppState.audioEngine.settings.amplitudePeriod);
		amplitudePeriodSeekBar.setOnSeekBarChangeListener(new AmplitudeSeekListener());
		amplitudePeriodReset = (ImageView) ((Activity)context).findViewById(R.id.amplitudePeriodReset);
		amplitudePeriodReset.setOnClickListener(new AmplitudeResetListener());
		amplitudePeriodUp = (ImageView) ((Activity)context).findViewById(R.id.amplitudePeriodUp);
		amplitudePeriodUp.setOnClickListener(new AmplitudeDownListener());
		amplitudePeriodDown = (ImageView) ((Activity)context).findViewById(R.id.amplitudePeriodDown);
		amplitudePeriodDown.setOnClickListener(new AmplitudeUpListener());
		
		updateEffectVisibility("amplitude");
    }
	

	/**
	 * Builds the chorus section with two parameters that share one indicator.
	 */
	private static void initChorus(Context context){

		chorusLayout = (LinearLayout) ((Activity)context).findViewById(R.id.chorusLayout);
		chorusOn = (ImageView) ((Activity)context).findViewById(R.id.chorusOn);
		chorusTitle = (TextView) ((Activity)context).findViewById(R.id.chorusTitle);
		chorusToggle = (ImageView) ((Activity)context).findViewById(R.id.chorusToggle);
		
		chorusTitle.setOnClickListener(new ChorusTitleClickListener());
		chorusToggle.setOnClickListener(new ChorusLayoutToggleClickListener());
		
		chorusModulationTextView = (TextView) ((Activity)context).findViewById(R.id.chorusModulationTextView);
		chorusModulationTextView.setText(chorusModulationValue(AppState.audioEngine.settings.chorusModulation) + "");
		chorusModulationSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.chorusModulationSeekBar);
		chorusModulationSeekBar.setMax(AppState.chorusModulationMax);
		chorusModulationSeekBar.setProgress(AppState.audioEngine.settings.chorusModulation);
		chorusModulationSeekBar.setOnSeekBarChangeListener(new ChorusSeekListener());
		chorusModulationReset = (ImageView) ((Activity)context).findViewById(R.id.chorusModulationReset);
		chorusModulationReset.setOnClickListener(new ChorusResetListener());
		chorusModulationUp = (ImageView) ((Activity)context).findViewById(R.id.chorusModulationUp);
		chorusModulationUp.setOnClickListener(new ChorusDownListener());
		chorusModulationDown = (ImageView) ((Activity)context).findViewById(R.id.chorusModulationDown);
		chorusModulationDown.setOnClickListener(new ChorusUpListener());
		
		chorusVoicesTextView = (TextView) ((Activity)context).findViewById(R.id.chorusVoicesTextView);
		chorusVoicesTextView.setText(chorusVoicesValue(AppState.audioEngine.settings.chorusVoices)+"");
		chorusVoicesSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.chorusVoicesSeekBar);
		chorusVoicesSeekBar.setMax(AppState.chorusVoicesMax);
		chorusVoicesSeekBar.setProgress(AppState.audioEngine.settings.chorusVoices);
		chorusVoicesSeekBar.setOnSeekBarChangeListener(new ChorusVoicesSeekListener());
		chorusVoicesReset = (ImageView) ((Activity)context).findViewById(R.id.chorusVoicesReset);
		chorusVoicesReset.setOnClickListener(new ChorusVoicesResetListener());
		chorusVoicesUp = (ImageView) ((Activity)context).findViewById(R.id.chorusVoicesUp);
		chorusVoicesUp.setOnClickListener(new ChorusVoicesDownListener());
		chorusVoicesDown = (ImageView) ((Activity)context).findViewById(R.id.chorusVoicesDown);
		chorusVoicesDown.setOnClickListener(new ChorusVoicesUpListener());
		
		updateEffectVisibility("chorus");
    }
	
	 /**
	  * Identity mappings: a displayed chorus value equals its seek-bar progress, e.g. 4 ↔ 4, in
	  * both directions.
	  */
	 public static int chorusModulationValue(int progress){
	    	int ret = progress;
	    	return ret;
	    }
	 public static int chorusModulationToProgress(int progress){
	    	int ret = progress;
	    	return ret;
	    }
	 public static int chorusVoicesValue(int progress){
	    	int ret = progress;
	    	return ret;
	    }
	 public static int chorusVoicesToProgress(int progress){
	    	int ret = progress;
	    	return ret;
	    }

	/**
	 * Builds the wahwah section. Its four parameters each have their own scale: speed and res in
	 * tenths, depth and offset in hundredths.
	 */
	private static void initWahwah(Context context){

		wahwahLayout = (LinearLayout) ((Activity)context).findViewById(R.id.wahwahLayout);
		wahwahOn = (ImageView) ((Activity)context).findViewById(R.id.wahwahOn);
		wahwahTitle = (TextView) ((Activity)context).findViewById(R.id.wahwahTitle);
		wahwahToggle = (ImageView) ((Activity)context).findViewById(R.id.wahwahToggle);
		
		wahwahTitle.setOnClickListener(new WahwahTitleClickListener());
		wahwahToggle.setOnClickListener(new WahwahLayoutToggleClickListener());
		
		wahwahSpeedTextView = (TextView) ((Activity)context).findViewById(R.id.wahwahSpeedTextView);
		wahwahSpeedTextView.setText(wahwahSpeedFromProgress(AppState.audioEngine.settings.wahwahSpeed) + "");
		wahwahSpeedSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.wahwahSpeedSeekBar);
		wahwahSpeedSeekBar.setMax(AppState.wahwahSpeedMax);
		wahwahSpeedSeekBar.setProgress(AppState.audioEngine.settings.wahwahSpeed);
		wahwahSpeedSeekBar.setOnSeekBarChangeListener(new WahwahSeekListener());
		wahwahSpeedReset = (ImageView) ((Activity)context).findViewById(R.id.wahwahSpeedReset);
		wahwahSpeedReset.setOnClickListener(new WahwahResetListener());
		wahwahSpeedUp = (ImageView) ((Activity)context).findViewById(R.id.wahwahSpeedUp);
		wahwahSpeedUp.setOnClickListener(new WahwahDownListener());
		wahwahSpeedDown = (ImageView) ((Activity)context).findViewById(R.id.wahwahSpeedDown);
		wahwahSpeedDown.setOnClickListener(new WahwahUpListener());
		
		wahwahDepthTextView = (TextView) ((Activity)context).findViewById(R.id.wahwahDepthTextView);
		wahwahDepthTextView.setText(wahwahDepthFromProgress(AppState.audioEngine.settings.wahwahDepth) + "");
		wahwahDepthSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.wahwahDepthSeekBar);
		wahwahDepthSeekBar.setMax(AppState.wahwahDepthMax);
		wahwahDepthSeekBar.setProgress(AppState.audioEngine.settings.wahwahDepth);
		wahwahDepthSeekBar.setOnSeekBarChangeListener(new WahwahDepthSeekListener());
		wahwahDepthReset = (ImageView) ((Activity)context).findViewById(R.id.wahwahDepthReset);
		wahwahDepthReset.setOnClickListener(new WahwahDepthResetListener());
		wahwahDepthUp = (ImageView) ((Activity)context).findViewById(R.id.wahwahDepthUp);
		wahwahDepthUp.setOnClickListener(new WahwahDepthDownListener());
		wahwahDepthDown = (ImageView) ((Activity)context).findViewById(R.id.wahwahDepthDown);
		wahwahDepthDown.setOnClickListener(new WahwahDepthUpListener());
		
		wahwahResTextView = (TextView) ((Activity)context).findViewById(R.id.wahwahResTextView);
		wahwahResTextView.setText(wahwahResFromProgress(AppState.audioEngine.settings.wahwahRes) + "");
		wahwahResSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.wahwahResSeekBar);
		wahwahResSeekBar.setMax(AppState.wahwahResMax);
		wahwahResSeekBar.setProgress(AppState.audioEngine.settings.wahwahRes);
		wahwahResSeekBar.setOnSeekBarChangeListener(new WahwahResSeekListener());
		wahwahResReset = (ImageView) ((Activity)context).findViewById(R.id.wahwahResReset);
		wahwahResReset.setOnClickListener(new WahwahResResetListener());
		wahwahResUp = (ImageView) ((Activity)context).findViewById(R.id.wahwahResUp);
		wahwahResUp.setOnClickListener(new WahwahResDownListener());
		wahwahResDown = (ImageView) ((Activity)context).findViewById(R.id.wahwahResDown);
		wahwahResDown.setOnClickListener(new WahwahResUpListener());
		
		wahwahOffsetTextView = (TextView) ((Activity)context).findViewById(R.id.wahwahOffsetTextView);
		wahwahOffsetTextView.setText(wahwahOffsetFromProgress(AppState.audioEngine.settings.wahwahOffset) + "");
		wahwahOffsetSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.wahwahOffsetSeekBar);
		// The offset bar takes its range from `AppState.echoMax`, so it shares the echo bar's
		// maximum rather than having a wahwah-specific one.
		wahwahOffsetSeekBar.setMax(AppState.echoMax);
		wahwahOffsetSeekBar.setProgress(AppState.audioEngine.settings.wahwahOffset);
		wahwahOffsetSeekBar.setOnSeekBarChangeListener(new WahwahOffsetSeekListener());
		wahwahOffsetReset = (ImageView) ((Activity)context).findViewById(R.id.wahwahOffsetReset);
		wahwahOffsetReset.setOnClickListener(new WahwahOffsetResetListener());
		wahwahOffsetUp = (ImageView) ((Activity)context).findViewById(R.id.wahwahOffsetUp);
		wahwahOffsetUp.setOnClickListener(new WahwahOffsetDownListener());
		wahwahOffsetDown = (ImageView) ((Activity)context).findViewById(R.id.wahwahOffsetDown);
		wahwahOffsetDown.setOnClickListener(new WahwahOffsetUpListener());
		
		updateEffectVisibility("wahwah");
	}

	/**
	 * Tenths: progress 35 shows 3.5.
	 */
	public static float wahwahSpeedFromProgress(int progress){
		return ((float) progress )/ 10.0f;
	}
	/**
	 * Truncating inverse: 3.5 → 35, and any fraction smaller than a tenth is dropped.
	 */
	public static int wahwahSpeedToProgress(float value){
		int ret = (int) (value * 10);
    	return ret;
    }
	
	/**
	 * Hundredths: progress 75 shows 0.75.
	 */
	public static float wahwahDepthFromProgress(int progress){
		return ((float) progress )/ 100.0f;
	}
	/**
	 * Truncating inverse: 0.75 → 75. A product just below a whole number loses a step because the
	 * cast truncates.
	 */
	public static int wahwahDepthToProgress(float value){
		int ret = (int) (value * 100);
    	return ret;
    }
	
	/**
	 * Tenths, the same scale as wahwah speed: progress 12 shows 1.2.
	 */
	public static float wahwahResFromProgress(int progress){
		return ((float) progress )/ 10.0f;
	}
	public static int wahwahResToProgress(float value){
		int ret = (int) (value * 10);
    	return ret;
    }
	
	public static float wahwahOffsetFromProgress(int progress){
		return ((float) progress )/ 100.0f;
	}
	/**
	 * Rounds to the nearest step instead of truncating. A product of 45.6 becomes 46 here, where
	 * the casts in the sibling converters would give 45.
	 */
	public static int wahwahOffsetToProgress(float value){
		int ret = Math.round(value * 100);
    	return ret;
    }
	

	/**
	 * Builds the revert section. The checkbox is checked whenever the stored revert value is
	 * positive.
	 */
	private static void initRevert(Context context){
		
		revertLayout = (LinearLayout) ((Activity)context).findViewById(R.id.revertLayout);
		revertOn = (ImageView) ((Activity)context).findViewById(R.id.revertOn);
		revertTitle = (TextView) ((Activity)context).findViewById(R.id.revertTitle);
		revertToggle = (ImageView) ((Activity)context).findViewById(R.id.revertToggle);
		
		revertTitle.setOnClickListener(new RevertTitleClickListener());
		revertToggle.setOnClickListener(new RevertLayoutToggleClickListener());
		revertCheckBox = (CheckBox) ((Activity)context).findViewById(R.id.revertCheckBox);
		revertCheckBox.setChecked(AppState.audioEngine.settings.revert > 0);
		revertCheckBox.setOnCheckedChangeListener(new RevertCheckListener());
		
		updateEffectVisibility("revert");
		
    }
	
	/**
	 * Builds the silence-detection section: a threshold scaled by 10 plus a remove-silences
	 * checkbox.
	 */
	private static void initDetectSilences(Context context){

		detectSilencesLayout = (LinearLayout) ((Activity)context).findViewById(R.id.detectSilencesLayout);
		detectSilencesOn = (ImageView) ((Activity)context).findViewById(R.id.detectSilencesOn);
		detectSilencesTitle = (TextView) ((Activity)context).findViewById(R.id.detectSilencesTitle);
		detectSilencesToggle = (ImageView) ((Activity)context).findViewById(R.id.detectSilencesToggle);
		
		detectSilencesTitle.setOnClickListener(new DetectSilencesTitleClickListener());
		detectSilencesToggle.setOnClickListener(new DetectSilencesLayoutToggleClickListener());
		
		detectSilencesThresholdTextView = (TextView) ((Activity)context).findViewById(R.id.detectSilencesThresholdTextView);
		// The short returned by `silenceThresholdFromProgress` is cast to int for display, so a
		// stored 25 reads "250" with no decimal part.
		detectSilencesThresholdTextView.setText((int) silenceThresholdFromProgress(AppState.audioEngine.settings.silenceThreshold)+"");
		detectSilencesThresholdSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.detectSilencesThresholdSeekBar);
		detectSilencesThresholdSeekBar.setMax(AppState.silenceThresholdMax);
		detectSilencesThresholdSeekBar.setProgress(AppState.audioEngine.settings.silenceThreshold);
		detectSilencesThresholdSeekBar.setOnSeekBarChangeListener(new SilenceSeekListener());
		detectSilencesThresholdReset = (ImageView) ((Activity)context).findViewById(R.id.detectSilencesThresholdReset);
		detectSilencesThresholdReset.setOnClickListener(new SilenceResetListener());
		detectSilencesThresholdUp = (ImageView) ((Activity)context).findViewById(R.id.detectSilencesThresholdUp);
		// The Up image gets the decrement listener and the Down image the increment listener.
		detectSilencesThresholdUp.setOnClickListener(new SilenceDecrementListener());
		detectSilencesThresholdDown = (ImageView) ((Activity)context).findViewById(R.id.detectSilencesThresholdDown);
		detectSilencesThresholdDown.setOnClickListener(new SilenceDetectIncrementClick());
		
		removeSilencesCheckBox = (CheckBox) ((Activity)context).findViewById(R.id.removeSilencesCheckBox);
		// Any positive `removeSilences` value shows as checked; zero or negative shows as
		// unchecked.
		removeSilencesCheckBox.setChecked(AppState.audioEngine.settings.removeSilences > 0 ); 
		removeSilencesCheckBox.setOnCheckedChangeListener(new SilenceDetectCheckListener());
		
		updateEffectVisibility("detectsilences");
    }

	/**
	 * Multiplies by 10 into a short, e.g. 25 → 250. Products above 32767 wrap: progress 3277 gives
	 * 32770, which becomes -32766.
	 */
	public static short silenceThresholdFromProgress(int progress){
		return (short) (progress*10);
	}
	/**
	 * Integer division drops the last digit, e.g. 255 → 25 and 9 → 0. The result is narrowed to
	 * short and then widened back to int.
	 */
	public static int silenceThresholdToProgress(short value){
    	return (short) (value / 10);
    }
	
	/**
	 * Builds the alienwah section with frequency and depth in tenths and delay as raw progress.
	 */
	private static void initAlienwah(Context context){

		alienwahLayout = (LinearLayout) ((Activity)context).findViewById(R.id.alienwahLayout);
		alienwahOn = (ImageView) ((Activity)context).findViewById(R.id.alienwahOn);
		alienwahTitle = (TextView) ((Activity)context).findViewById(R.id.alienwahTitle);
		alienwahToggle = (ImageView) ((Activity)context).findViewById(R.id.alienwahToggle);
		
		alienwahTitle.setOnClickListener(new AlienwahTitleClickListener());
		alienwahToggle.setOnClickListener(new AlienwahLayoutToggleClickListener());
		
		alienwahFreqTextView = (TextView) ((Activity)context).findViewById(R.id.alienwahFreqTextView);
		alienwahFreqTextView.setText(alienwahFreqFromProgress(AppState.audioEngine.settings.alienwahFreq)+"");
		alienwahFreqSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.alienwahFreqSeekBar);
		alienwahFreqSeekBar.setMax(AppState.alienwahFreqMax);
		alienwahFreqSeekBar.setProgress(AppState.audioEngine.settings.alienwahFreq);
		alienwahFreqSeekBar.setOnSeekBarChangeListener(new AlienwahSeekBarListener());
		alienwahFreqReset = (ImageView) ((Activity)context).findViewById(R.id.alienwahFreqReset);
		alienwahFreqReset.setOnClickListener(new AlienwahResetClick());
		alienwahFreqUp = (ImageView) ((Activity)context).findViewById(R.id.alienwahFreqUp);
		alienwahFreqUp.setOnClickListener(new AlienwahDecrementClick());
		alienwahFreqDown = (ImageView) ((Activity)context).findViewById(R.id.alienwahFreqDown);
		alienwahFreqDown.setOnClickListener(new AlienwahIncrementClick());
		
		alienwahDepthTextView = (TextView) ((Activity)context).findViewById(R.id.alienwahDepthTextView);
		alienwahDepthTextView.setText(alienwahDepthFromProgress(AppState.audioEngine.settings.alienwahDepth)+"" );
		alienwahDepthSeekBar = (SeekBar) ((Activity)context).findViewById(R.id.alienwahDepthSeekBar);
		alienwahDepthSeekBar.setMax(AppState.alienwahDepthMax);
		alienwahDepthSeekBar.setProgress(AppState.audioEngine.settings.alienwahDepth);
		alienwahDepthSeekBar.setOnSeekBarChangeListener(new AlienwahDepthSeekBarListener());
		alienwahDepthReset = (ImageView) ((Activity)context).findViewById(R.id.alienwahDepthReset);
		alienwahDepthReset.setOnClickListener(new AlienwahDepthResetClick());
		alienwahDepthUp = (ImageView) ((Activity)context).findViewById(R.id.alienwahDepthUp);
		alienwahDepthUp.setOnClickListener(new AlienwahDepthDecrementClick());
		alienwahDepthDown = (ImageView) ((Activity)context).findViewById(R.id.alienwahDepthDown);
		alienwahDepthDown.setOnClickListener(new AlienwahDepthIncrementClick());
		
		alienwahDelayTextView = (TextView) ((Activity)context).findViewById(R.id.alienwahDelayTextView);
		alienwahDelayTextView.setText(alienwahDelayValue(AppState.audioEngine.settings.alienwahDelay)+"");
		alienwahDelaySeekBar = (SeekBar) ((Activity)context).findViewById(R.id.alienwahDelaySeekBar);
		alienwahDelaySeekBar.setMax(AppState.alienwahDelayMax);
		alienwahDelaySeekBar.setProgress(AppState.audioEngine.settings.alienwahDelay);
		alienwahDelaySeekBar.setOnSeekBarChangeListener(new AlienwahDelaySeekBarListener());
		alienwahDelayReset = (ImageView) ((Activity)context).findViewById(R.id.alienwahDelayReset);
		alienwahDelayReset.setOnClickListener(new AlienwahDelayResetClick());
		alienwahDelayUp = (ImageView) ((Activity)context).findViewById(R.id.alienwahDelayUp);
		alienwahDelayUp.setOnClickListener(new AlienwahDelayDecrementClick());
		alienwahDelayDown = (ImageView) ((Activity)context).findViewById(R.id.alienwahDelayDown);
		alienwahDelayDown.setOnClickListener(new AlienwahDelayIncrementClick());
		
		updateEffectVisibility("alienwah");
		
    }

	/**
	 * Tenths: progress 15 shows 1.5.
	 */
	public static float alienwahFreqFromProgress(int progress){
		return ((float) progress )/ 10.0f;
	}
	/**
	 * Truncating inverse: 1.5 → 15.
	 */
	public static int alienwahFreqToProgress(float value){
		int ret = (int) (value * 10);
    	return ret;
    }
	
	/**
	 * Tenths, like the frequency: progress 8 shows 0.8.
	 */
	public static float alienwahDepthFromProgress(int progress){
		return ((float) progress )/ 10.0f;
	}
	public static int alienwahDepthToProgress(float value){
		int ret = (int) (value * 10);
    	return ret;
    }
	
	/**
	 * Identity mapping: the displayed delay equals its progress.
	 */
	public static int alienwahDelayValue(int progress){
		int ret = progress;
		return ret;
    }

	
    /**
     * Java's cast truncates toward zero: 3.9 → 3 and -2.7 → -2. NaN becomes 0, and values beyond
     * the int range saturate at `Integer.MIN_VALUE` or `Integer.MAX_VALUE`.
     */
    public static int truncateToInt(float val)
    {
        int temp = (int) val;
        return temp;
    }

	
	// Expands or collapses an effect's controls and swaps the toggle icon accordingly
	static void updateToggleImage(ImageView toggle, LinearLayout effect){
		// Only a fully VISIBLE layout counts as open. INVISIBLE or GONE are both treated as closed
		// and get expanded.
		if(effect.getVisibility() == LinearLayout.VISIBLE){
			effect.setVisibility(LinearLayout.GONE);
			toggle.setImageResource(R.drawable.more);
		}
		else{
			effect.setVisibility(LinearLayout.VISIBLE);
			toggle.setImageResource(R.drawable.less);
		}
	}
	
	/**
	 * Re-reads every layout from the given context before changing it, so the static layout fields
	 * end up pointing at that Activity's views. Both flags are auto-unboxed in the comparisons, so
	 * a null `flush`, or a null `weak` when `flush` is false, throws NullPointerException.
	 */
	public static void showEffectLayouts(Context context, Boolean flush, Boolean weak){
		volumeLayout = (LinearLayout) ((Activity)context).findViewById(R.id.volumeLayout);
		pitchLayout = (LinearLayout) ((Activity)context).findViewById(R.id.pitchLayout);
		speedLayout = (LinearLayout) ((Activity)context).findViewById(R.id.speedLayout);
		echoLayout = (LinearLayout) ((Activity)context).findViewById(R.id.echoLayout);
		lowPassLayout = (LinearLayout) ((Activity)context).findViewById(R.id.lowPassLayout);
		highPassLayout = (LinearLayout) ((Activity)context).findViewById(R.id.highPassLayout);
		amplitudeLayout = (LinearLayout) ((Activity)context).findViewById(R.id.amplitudeLayout);
		chorusLayout = (LinearLayout) ((Activity)context).findViewById(R.id.chorusLayout);
		wahwahLayout = (LinearLayout) ((Activity)context).findViewById(R.id.wahwahLayout);
		revertLayout = (LinearLayout) ((Activity)context).findViewById(R.id.revertLayout);
		detectSilencesLayout = (LinearLayout) ((Activity)context).findViewById(R.id.detectSilencesLayout);
		alienwahLayout = (LinearLayout) ((Activity)context).findViewById(R.id.alienwahLayout);
		
		// With `flush` true every section is expanded and `weak` is ignored.
		if(flush == true){
			volumeLayout.setVisibility(LinearLayout.VISIBLE);
			pitchLayout.setVisibility(LinearLayout.VISIBLE);
			speedLayout.setVisibility(LinearLayout.VISIBLE);
			echoLayout.setVisibility(LinearLayout.VISIBLE);
			lowPassLayout.setVisibility(LinearLayout.VISIBLE);
			highPassLayout.setVisibility(LinearLayout.VISIBLE);
			amplitudeLayout.setVisibility(LinearLayout.VISIBLE);
			chorusLayout.setVisibility(LinearLayout.VISIBLE);
			wahwahLayout.setVisibility(LinearLayout.VISIBLE);
			revertLayout.setVisibility(LinearLayout.VISIBLE);
			detectSilencesLayout.setVisibility(LinearLayout.VISIBLE);
			alienwahLayout.setVisibility(LinearLayout.VISIBLE);
		}
		else{
			
			// Otherwise everything collapses first, so only the checks below can reopen a section.
			volumeLayout.setVisibility(LinearLayout.GONE);
			pitchLayout.setVisibility(LinearLayout.GONE);
			speedLayout.setVisibility(LinearLayout.GONE);
			echoLayout.setVisibility(LinearLayout.GONE);
			lowPassLayout.setVisibility(LinearLayout.GONE);
			highPassLayout.setVisibility(LinearLayout.GONE);
			amplitudeLayout.setVisibility(LinearLayout.GONE);
			chorusLayout.setVisibility(LinearLayout.GONE);
			wahwahLayout.setVisibility(LinearLayout.GONE);
			revertLayout.setVisibility(LinearLayout.GONE);
			detectSilencesLayout.setVisibility(LinearLayout.GONE);
			alienwahLayout.setVisibility(LinearLayout.GONE);
			// With `weak` true, a section reopens when any setting it hosts differs from its
			// `AppState` default. Several checks can target one layout; for example, a non-default
			// `frameBuffer` alone reopens `speedLayout`.
			if(weak == true){
				if(AppState.audioEngine.settings.volumeFactor != AppState.volumeFactorDefault){
					volumeLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.pitch != AppState.pitchDefault){
					pitchLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.speed != AppState.speedDefault ){
					speedLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.frameBuffer != AppState.frameBufferDefault ){
					speedLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.echo != AppState.echoDefault){
					echoLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.echoDepth != AppState.echoDepthDefault ){
					echoLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.lowPass != AppState.lowPassDefault ){
					lowPassLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.highPass != AppState.highPassDefault ){
					highPassLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.amplitudePeriod != AppState.amplitudePeriodDefault){
					amplitudeLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.wahwahSpeed != AppState.wahwahSpeedDefault ){
					wahwahLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.wahwahDepth != AppState.wahwahDepthDefault  ){
					wahwahLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.wahwahRes != AppState.wahwahResDefault  ){
					wahwahLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.wahwahOffset != AppState.wahwahOffsetDefault ){
					wahwahLayout.setVisibility(LinearLayout.VISIBLE);
				}
				// Revert and remove-silences are compared with fixed values, 0 and 1, rather than
				// with `AppState` defaults.
				if(AppState.audioEngine.settings.revert != 0){
					revertLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.silenceThreshold != AppState.silenceThresholdDefault  ){
					detectSilencesLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.removeSilences != 1 ){
					detectSilencesLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.chorusModulation != AppState.chorusModulationDefault  ){
					chorusLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.chorusVoices != AppState.chorusVoicesDefault  ){
					chorusLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.alienwahFreq != AppState.alienwahFreqDefault  ){
					alienwahLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.alienwahDepth != AppState.alienwahDepthDefault  ){
					alienwahLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if(AppState.audioEngine.settings.alienwahDelay != AppState.alienwahDelayDefault  ){
					alienwahLayout.setVisibility(LinearLayout.VISIBLE);
				}
			}
		}
	}
	
	// Resets every effect by triggering each reset button, then collapses all layouts
	static void resetAll(Context context){
		// Requires `init` to have run, since every reset view is read from a static field.
		// `performClick` runs each view's click listener synchronously, so the resets are applied
		// in this order before the layouts collapse.
		volumeDeviceReset.performClick();
		volumeFactorReset.performClick();
		pitchReset.performClick();
		speedReset.performClick();
		frameBufferReset.performClick();
		echoReset.performClick();
		echoDepthReset.performClick();
		lowPassReset.performClick();
		highPassReset.performClick();
		amplitudePeriodReset.performClick();
		chorusModulationReset.performClick();
		chorusVoicesReset.performClick();
		wahwahSpeedReset.performClick();
		wahwahDepthReset.performClick();
		wahwahResReset.performClick();
		wahwahOffsetReset.performClick();
		// The checkboxes are set directly rather than clicked. `setChecked` notifies the change
		// listener only when the state actually changes.
		revertCheckBox.setChecked(false);
		removeSilencesCheckBox.setChecked(true);
		detectSilencesThresholdReset.performClick();
		alienwahFreqReset.performClick();
		alienwahDepthReset.performClick();
		alienwahDelayReset.performClick();
		// Passing false for both flags collapses every section with no exceptions.
		showEffectLayouts(context, Boolean.valueOf(false), Boolean.valueOf(false));
	}

	/**
	 * Text is set first, then progress. `setProgress` notifies the bar's change listener whenever
	 * the value differs from the current one, so any listener side effects also run.
	 */
	static void setValue(TextView textView, String text, SeekBar seekBar, int value){
		textView.setText(text);
		seekBar.setProgress(value);
	}
	
	// Adds the increment and clamps the result to [0, max]
	static int clampStep(int val, int increment, int max){
		// Clamps the stepped value to [0, max]. For example, (5, -7, 10) → 0, (8, 5, 10) → 10, and
		// (3, 2, 10) → 5.
		int ret = val + increment;
	    if ( ret < 0 )
	    {
	        ret = 0;
	    }
	    else if ( ret > max )
	    {
	        ret = max;
	    }
	    return ret;
	}

	/**
	 * Dispatches on a lowercase section key; an unrecognized key changes nothing. Indicators use
	 * INVISIBLE rather than GONE, so they keep their space and the row layout does not shift when
	 * they toggle.
	 */
	static void updateEffectVisibility(String effect){
		if(effect.equals("pitch")){
			if(AppState.audioEngine.settings.pitch != AppState.pitchDefault){
				pitchOn.setVisibility(View.VISIBLE);  
			} 
			else {
				pitchOn.setVisibility(View.INVISIBLE); 
			}
		}
		// The speed indicator lights when either speed or frame buffer is off its default.
		if(effect.equals("speed")){
			if(AppState.audioEngine.settings.speed != AppState.speedDefault){
				speedOn.setVisibility(View.VISIBLE);  
			} 
			else if(AppState.audioEngine.settings.frameBuffer != AppState.frameBufferDefault){
				speedOn.setVisibility(View.VISIBLE);	
			}
			else {
				speedOn.setVisibility(View.INVISIBLE);
			}
		}
		// Either echo parameter off its default lights the echo indicator.
		if(effect.equals("echo")){
			if(AppState.audioEngine.settings.echo != AppState.echoDefault
				|| AppState.audioEngine.settings.echoDepth != AppState.echoDepthDefault){
				echoOn.setVisibility(View.VISIBLE);  
			} 
			else {
				echoOn.setVisibility(View.INVISIBLE);
			}
		}
		
		if(effect.equals("lowpass")){
			if(AppState.audioEngine.settings.lowPass != AppState.lowPassDefault){
				lowPassOn.setVisibility(View.VISIBLE); 
			} 
			else {
				lowPassOn.setVisibility(View.INVISIBLE);			
			}
		}
		
		if(effect.equals("highpass")){
			if(AppState.audioEngine.settings.highPass != AppState.highPassDefault){
				highPassOn.setVisibility(View.VISIBLE); 
			} 
			else {
				highPassOn.setVisibility(View.INVISIBLE);
			}
		}
		
		if(effect.equals("amplitude")){
			if(AppState.audioEngine.settings.amplitudePeriod != AppState.amplitudePeriodDefault){
				amplitudeOn.setVisibility(View.VISIBLE);  
			} 
			else {
				amplitudeOn.setVisibility(View.INVISIBLE); 
			}
		}
		
		// Only the volume factor is checked; device volume never affects this indicator.
		if(effect.equals("volume")){
			if(AppState.audioEngine.settings.volumeFactor != AppState.volumeFactorDefault){
				volumeOn.setVisibility(View.VISIBLE);  
			} 
			else {
				volumeOn.setVisibility(View.INVISIBLE);							
			}
		}
				
		if(effect.equals("wahwah")){
			// Wahwah uses a positive `wahwahSpeed` test rather than a comparison with the
			// defaults, and ignores depth, res and offset.
			if(AppState.audioEngine.settings.wahwahSpeed > 0 ){
				wahwahOn.setVisibility(View.VISIBLE);  
			} 
			else {
				wahwahOn.setVisibility(View.INVISIBLE);  	
			}
		}
		
		if(effect.equals("revert")){
			// Revert lights for any positive value, matching how `initRevert` sets the checkbox.
			if(AppState.audioEngine.settings.revert > 0 ){
				revertOn.setVisibility(View.VISIBLE);  
			} 
			else {
				revertOn.setVisibility(View.INVISIBLE);  
			}
		}
		
		if(effect.equals("detectsilences")){
			// Only the threshold is checked here; the remove-silences checkbox does not affect
			// this indicator.
			if(AppState.audioEngine.settings.silenceThreshold != AppState.silenceThresholdDefault ){
				detectSilencesOn.setVisibility(View.VISIBLE);  
			} 
			else {
				detectSilencesOn.setVisibility(View.INVISIBLE);  	
			}
		}
		
		if(effect.equals("chorus")){
			// Either chorus parameter off its default lights the indicator.
			if(AppState.audioEngine.settings.chorusModulation != AppState.chorusModulationDefault 
				|| AppState.audioEngine.settings.chorusVoices != AppState.chorusVoicesDefault ){
				chorusOn.setVisibility(View.VISIBLE); 
			} 
			else {
				chorusOn.setVisibility(View.INVISIBLE); 
			}
		}
		
		if(effect.equals("alienwah")){
			// Any of the three alienwah parameters off its default lights the indicator.
			if(AppState.audioEngine.settings.alienwahFreq != AppState.alienwahFreqDefault 
				|| AppState.audioEngine.settings.alienwahDepth != AppState.alienwahDepthDefault 
				|| AppState.audioEngine.settings.alienwahDelay != AppState.alienwahDelayDefault){
				alienwahOn.setVisibility(View.VISIBLE); 
			} 
			else {
				alienwahOn.setVisibility(View.INVISIBLE);  
			}
		}
	} 
	
	static void showSaveWavDialog(Context context, String extension){

		// Opens the WAV-name dialog layout through `DialogActions`. The handler is built with the
		// requested file extension and the same context.
		DialogActions.show(context, R.layout.input_wav_name_dialog, 0, true, true, true, new WavNameDialogHandler(extension,context )); 
	}

}
