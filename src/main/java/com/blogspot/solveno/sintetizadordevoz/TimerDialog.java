/*
 * Holds the timer dialog and its state in static fields that the listener classes read and write
 * directly. show must run first, since it binds the views that updateTimeText, updateRepeatViews
 * and StartTimerClickListener use. hours, minutes, seconds and repeatTimes persist between
 * openings, so the dialog reopens with the last values. start prepares timer.wav, either from an
 * effect applied to audio.pcm or by copying a stored sound. It then hands the total duration to
 * AppState.timerRunner, which runs TimerDoneRunnable when the time is up.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class TimerDialog {
    static Dialog dialog;
    static int hours;
    static int minutes;
    /**
     * 0 means no repetition; it drives the repeat layout's visibility and becomes
     * AppState.timerLimit in start.
     */
    static int repeatTimes = 0;
    static int seconds;
    static EditText repeatTimesEditText;
    private static Context context;
    private static LinearLayout repeatLayout;
    static CheckBox repeatCheckBox;
    /**
     * Only one of fileItem and effectItem is expected per show call; if both are set, the file's
     * name is displayed and start handles both.
     */
    private static SoundRecord fileItem = null;
    private static Effect effectItem = null;
    private static TextView timeTextView;

    public static void show(Context context2, Effect effect, SoundRecord file) {
        context = context2;
        effectItem = effect;
        fileItem = file;
        // Any running timer is stopped and the mode set off before a new one is configured.
        cancelAlarm();
        AppState.timerCount = 0;
        dialog = new Dialog(context);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sound_timer);
        dialog.setCancelable(true);
        // The dialog is stretched to the full display width while keeping its current height.
        dialog.getWindow().setLayout(((Activity) context).getWindowManager().getDefaultDisplay().getWidth(), dialog.getWindow().getAttributes().height);
        TextView soundNameTextView = (TextView) dialog.findViewById(R.id.timer_soundNameTextView);
        timeTextView = (TextView) dialog.findViewById(R.id.timeTextView);
        SeekBar hoursSeekBar = (SeekBar) dialog.findViewById(R.id.hoursSeekBar);
        SeekBar minutesSeekBar = (SeekBar) dialog.findViewById(R.id.minutesSeekBar);
        SeekBar secondsSeekBar = (SeekBar) dialog.findViewById(R.id.secondsSeekBar);
        repeatCheckBox = (CheckBox) dialog.findViewById(R.id.timer_repeatCheckBox);
        repeatLayout = (LinearLayout) dialog.findViewById(R.id.timer_repeatLayout);
        repeatTimesEditText = (EditText) dialog.findViewById(R.id.timer_repeat_timesEditText);
        TextView repeatTimesTextView = (TextView) dialog.findViewById(R.id.timer_repeat_timesTextView);
        Button startButton = (Button) dialog.findViewById(R.id.timer_startButton);
        Button cancelButton = (Button) dialog.findViewById(R.id.timer_cancelButton);
        if (effectItem != null) {
            soundNameTextView.setText(effectItem.name);
        }
        if (fileItem != null) {
            // Set after the effect name, so a file name overrides it when both are given.
            soundNameTextView.setText(fileItem.name);
        }
        updateTimeText();
        hoursSeekBar.setMax(23);
        // Seek bar ranges 0–23 and 0–59 match the hours, minutes and seconds fields, which their
        // listeners are expected to update.
        hoursSeekBar.setProgress(hours);
        minutesSeekBar.setMax(59);
        minutesSeekBar.setProgress(minutes);
        secondsSeekBar.setMax(59);
        secondsSeekBar.setProgress(seconds);
        updateRepeatViews();
        dialog.setOnCancelListener(new DismissOnCancelListener());
        cancelButton.setOnClickListener(new DismissClickListener());
        startButton.setOnClickListener(new StartTimerClickListener());
        hoursSeekBar.setOnSeekBarChangeListener(new HoursSeekBarListener());
        minutesSeekBar.setOnSeekBarChangeListener(new MinutesSeekBarListener());
        secondsSeekBar.setOnSeekBarChangeListener(new SecondsSeekBarListener());
        // The checkbox state is set before its listener is attached, so restoring it does not fire
        // RepeatToggleListener and reset repeatTimes to 1 or 0.
        repeatCheckBox.setChecked(repeatTimes > 0);
        repeatCheckBox.setOnCheckedChangeListener(new RepeatToggleListener());
        dialog.show();
    }

    static Long getTotalMillis() {
        // The sum is computed in int before widening; at the limit of 23:59:59 it reaches
        // 86,399,000, which fits. Example: 1 h 2 min 3 s gives 3,600,000 + 120,000 + 3,000 =
        // 3,723,000.
        return Long.valueOf((long) (((seconds * 1000) + (minutes * 60 * 1000)) + (hours * 3600 * 1000)));
    }

    static void updateTimeText() {
        // formatTime appends repeatTimes after the seconds; taking the first 8 characters keeps
        // only HH:MM:SS when each part is padded to two digits.
        timeTextView.setText(StringUtils.substringRange(formatTime(), 0, 8));
    }

    static void updateRepeatViews() {
        if (repeatTimes == 0) {
            repeatLayout.setVisibility(View.GONE);
        } else {
            repeatLayout.setVisibility(View.VISIBLE);
            // Writing the count only when it is nonzero leaves whatever was typed in the field
            // while the layout is hidden.
            repeatTimesEditText.setText(String.valueOf(repeatTimes));
        }
    }

    private static String formatTime() {
        String timeToFormat = String.valueOf(NumberUtils.padLeft(hours, 2)) + ":";
        return String.valueOf(String.valueOf(String.valueOf(timeToFormat) + NumberUtils.padLeft(minutes, 2)) + ":") + NumberUtils.padLeft(seconds, 2) + NumberUtils.padLeft(repeatTimes, 2);
    }

    public static void start() {
        // The repeat count becomes the limit that AppState uses alongside timerCount, which
        // StartTimerClickListener reset to 0.
        AppState.timerLimit = repeatTimes;
        if (effectItem != null) {
            VoiceEffectManager.toggleEffectTimer(effectItem.id);
            new WavWriteTask(AudioEffects.applyEffectChain(AudioEffects.loadWav(AppState.baseDirectory, "audio.pcm")), AppState.baseDirectory, "timer.wav").execute(new Integer[0]);
        }
        if (fileItem != null) {
            VoiceEffectManager.toggleSoundTimer(fileItem.id);
            new CopyUriTask(String.valueOf(AppState.baseDirectory) + "sounds/" + fileItem.name, String.valueOf(AppState.baseDirectory) + "timer.wav", context, context.getResources().getString(R.string.sounds_processing), null).execute(new Integer[0]);
        }
        // Scheduling happens right after the tasks are started, not after timer.wav is written.
        scheduleAlarm();
    }

    public static void scheduleAlarm() {
        // The delay is the dialog's total in milliseconds; TimerDoneRunnable then posts message
        // 100 to MainActivity.uih.
        AppState.timerRunner.start(getTotalMillis().longValue(), new TimerDoneRunnable());
    }

    public static void cancelAlarm() {
        AppState.currentMode = AppState.modeOff;
        AppState.timerRunner.cancel();
    }

}
