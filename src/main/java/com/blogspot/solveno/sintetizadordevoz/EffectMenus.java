/*
 * Builds the per-effect context menu and the rename and delete confirmation dialogs. show first
 * copies the chosen effect's configuration into the shared AppState.audioEngine, then inflates the
 * menu layout and attaches one listener per button. Each listener gets the dialog, most also get
 * the effect id and the context. The delete and rename buttons are hidden when fromUser is false,
 * judged from the copied engine state.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class EffectMenus{

	 static EditText nameEditor = null;

	 public static void show(Context context, int effectId, View view) {
		 //copy the effect config for the selected effect into the audioengine so that we can work on it
		 Effect.copyTo(VoiceEffectManager.findEffectById(effectId), AppState.audioEngine);
		 LayoutDialog layoutDialog = new LayoutDialog(context, R.layout.effect_menu, 0);
		 View content_view = layoutDialog.getContentView();

		 // A second lookup of the same id; here only its name is used, for the menu title.
		 final Effect effect = VoiceEffectManager.findEffectById(effectId);

		 TextView effectMenuTitle = (TextView)content_view.findViewById(R.id.effect_menu_title);
		 effectMenuTitle.setText(effect.name);

		 MyLinearLayoutItemMenu effectShareSoundBtn = (MyLinearLayoutItemMenu)content_view.findViewById(R.id.effect_menu_share_sound_button);
		 effectShareSoundBtn.setOnClickListener(new ShareEffectListener(layoutDialog, effectId, context));

		 MyLinearLayoutItemMenu effectShareConfigBtn = (MyLinearLayoutItemMenu)content_view.findViewById(R.id.effect_menu_share_config_button);
		 effectShareConfigBtn.setOnClickListener(new ShareEffectConfigListener(layoutDialog, effectId, context));

		 MyLinearLayoutItemMenu effectMenuRingtoneBtn = (MyLinearLayoutItemMenu)content_view.findViewById(R.id.effect_menu_ringtone_button);
		 effectMenuRingtoneBtn.setOnClickListener(new RingtoneEffectListener(layoutDialog, effectId, context));
		 
		 MyLinearLayoutItemMenu effectMenuNotificationBtn = (MyLinearLayoutItemMenu)content_view.findViewById(R.id.effect_menu_notification_button);
		 effectMenuNotificationBtn.setOnClickListener(new NotificationEffectListener(layoutDialog, effectId, context));
		 
		 MyLinearLayoutItemMenu effectMenuAlarmBtn = (MyLinearLayoutItemMenu)content_view.findViewById(R.id.effect_menu_alarm_button);
		 effectMenuAlarmBtn.setOnClickListener( new AlarmEffectListener(layoutDialog, effectId, context));
		 
		 MyLinearLayoutItemMenu effectMenuShakeBtn = (MyLinearLayoutItemMenu)content_view.findViewById(R.id.effect_menu_shake_button);
		 effectMenuShakeBtn.setOnClickListener(new ShakeEffectListener(layoutDialog, effectId));
		 

		 MyLinearLayoutItemMenu effectMenuTimerBtn = (MyLinearLayoutItemMenu)content_view.findViewById(R.id.effect_menu_timer_button);
		 effectMenuTimerBtn.setOnClickListener(new EffectTimerClickListener(layoutDialog, effectId, context));


		 MyLinearLayoutItemMenu effectMenuDeleteBtn = (MyLinearLayoutItemMenu)content_view.findViewById(R.id.effect_menu_delete_button);
		 // Visibility is read from AppState.audioEngine, which holds the copy made at the top, so
		 // it follows the selected effect's fromUser flag; the listener is attached even when the
		 // button is hidden.
		 if(!AppState.audioEngine.fromUser) effectMenuDeleteBtn.setVisibility(View.GONE);
		 effectMenuDeleteBtn.setOnClickListener(new DeleteEffectClickListener(layoutDialog, context, effectId));

		 MyLinearLayoutItemMenu effectMenuRenameBtn = (MyLinearLayoutItemMenu)content_view.findViewById(R.id.effect_menu_rename_button);
		 if(!AppState.audioEngine.fromUser) effectMenuRenameBtn.setVisibility(View.GONE);
		 effectMenuRenameBtn.setOnClickListener(new RenameDialogListener(layoutDialog, effectId, context));

		 MyLinearLayoutItemMenu sendMenuEqualizerBtn = (MyLinearLayoutItemMenu)content_view.findViewById(R.id.effect_menu_equalizer_button);
		 // The equalizer button's listener gets only the dialog, not the effect id or context.
		 sendMenuEqualizerBtn.setOnClickListener(new TabSwitchListener(layoutDialog));

	 }

	 /**
	  * Shows the rename layout through DialogActions.show and hands the current name, effect id
	  * and context to a RenameEffectCallback.
	  */
	 static void showRenameDialog(Context context, String effectName, int effectId){
		 DialogActions.show(context, 
				 R.layout.rename_effect_dialog, 
				 0, 
				 true, 
				 true, 
				 true, 
				 new RenameEffectCallback(effectName, effectId, context));
	 }
	 
	 /**
	  * Follows the same pattern as showRenameDialog, with the delete confirmation layout and a
	  * DeleteEffectCallback holding the context and effect id.
	  */
	 static void showDeleteDialog(Context context, int effectId){
		 DialogActions.show(context, 
				 R.layout.confirm_delete_effect_dialog,
				 0,
				 true,
				 true,
				 true,
				 new DeleteEffectCallback(context, effectId));
	 }

	
}
