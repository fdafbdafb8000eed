/*
 * Builds the per-sound popup menu and the delete confirmation. showMenu copies the chosen record
 * into AppState.selectedSound, inflates the menu in a LayoutDialog and gives each item its own
 * click listener. Every listener receives the dialog so it can dismiss it first. Most items act by
 * soundFileId, while the equalizer and mixer read AppState.selectedSound. confirmDelete is reached
 * from DeleteClickListener.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class SoundMenu {
	public SoundMenu() {
		
	}

	/**
	 * Shows the per-sound action menu. The record is first copied into AppState.selectedSound,
	 * because the equalizer and mixer listeners read the name from there rather than by id.
	 */
	public static void showMenu(final Context context, final int soundFileId, final View anchorView) {
		
		// copyFrom leaves dateTime alone, so selectedSound keeps that field's earlier value. A
		// failed lookup throws here, before any dialog is built.
		SoundRecord.copyFrom(VoiceEffectManager.findSoundById(soundFileId), AppState.selectedSound);
		LayoutDialog soundMenu = new LayoutDialog(context, R.layout.sound_menu, 0);
		View layout = soundMenu.getContentView();

		TextView title = (TextView)layout.findViewById(R.id.sound_menu_title);
		// This second lookup uses the same id, so the title matches the name just copied into
		// selectedSound.
		SoundRecord sound = VoiceEffectManager.findSoundById(soundFileId);
		title.setText(sound.name);
		
		// Each item is cast to MyLinearLayoutItemMenu, so the layout must use that class for these
		// ids.
		MyLinearLayoutItemMenu shareButton = (MyLinearLayoutItemMenu) layout.findViewById(R.id.sound_menu_share_button);
		shareButton.setOnClickListener(new ShareClickListener(soundMenu, soundFileId, context));
		

		MyLinearLayoutItemMenu ringtoneButton = (MyLinearLayoutItemMenu) layout.findViewById(R.id.sound_menu_ringtone_button);
		ringtoneButton.setOnClickListener(new RingtoneClickListener(soundMenu, soundFileId, context));

		MyLinearLayoutItemMenu notificationButton = (MyLinearLayoutItemMenu) layout.findViewById(R.id.sound_menu_notification_button);
		notificationButton.setOnClickListener(new NotificationClickListener(soundMenu, soundFileId, context));

		MyLinearLayoutItemMenu alarmButton = (MyLinearLayoutItemMenu) layout.findViewById(R.id.sound_menu_alarm_button);
		alarmButton.setOnClickListener(new AlarmClickListener(soundMenu, soundFileId, context));

		MyLinearLayoutItemMenu shakeButton = (MyLinearLayoutItemMenu) layout.findViewById(R.id.sound_menu_shake_button);
		shakeButton.setOnClickListener(new ShakeClickListener(soundMenu, soundFileId, context));

		MyLinearLayoutItemMenu timerButton = (MyLinearLayoutItemMenu) layout.findViewById(R.id.sound_menu_timer_button);
		timerButton.setOnClickListener(new SoundTimerClickListener(soundMenu, soundFileId, context));

		MyLinearLayoutItemMenu deleteButton = (MyLinearLayoutItemMenu) layout.findViewById(R.id.sound_menu_delete_button);
		// DeleteClickListener takes the context before the id, unlike the other per-sound
		// listeners.
		deleteButton.setOnClickListener(new DeleteClickListener(soundMenu,context, soundFileId));
		
		// Equalizer
		MyLinearLayoutItemMenu equalizerButton = (MyLinearLayoutItemMenu) layout.findViewById(R.id.sound_menu_equalizer_button);
		equalizerButton.setOnClickListener(new EqualizerClickListener(soundMenu, context));
				
		// Mixer
		MyLinearLayoutItemMenu mixerButton = (MyLinearLayoutItemMenu) layout.findViewById(R.id.sound_menu_mixer_button);
		mixerButton.setOnClickListener(new MixerClickListener(soundMenu, context));
	}
	static void confirmDelete(final Context context,final int soundFileId) {
		// The dialog's listener carries the id, so its accept click knows which sound to delete.
		DialogActions.show(context,R.layout.confirm_delete_sound_dialog,
				0, true, true, true, 
				new DeleteConfirmListener(soundFileId));
	}
}
