/*
 * Keeps the app's list of voice effects and its list of recorded sounds, both held in AppState, in
 * step with their list adapters, the saved preferences and the files in storage. serializeEffect
 * turns one effect into text, serializeEffects joins all of them with '#', and loadEffects splits
 * and parses that text back. When too few built-in entries survive in the text, shouldResetEffects
 * and installDefaultEffects rebuild the built-in set. Each change to the effect list is
 * re-serialized into AppState.serializedEffects before PrefsUtils.saveAllPrefs runs, so that
 * string must be fresh before any save. Shake and timer marks are exclusive across both lists, and
 * the remaining helpers build folders, file names, share or email intents and recording limits.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;

import java.io.File;
import java.util.Date;

public class VoiceEffectManager {
	
	/**
	 * Opens a mail app with the recipient, subject and body already filled in. The
	 * "message/rfc822" type asks for apps that send e-mail, and EXTRA_EMAIL takes an array, so the
	 * single address is wrapped in one. The intent goes straight to startActivity with no chooser,
	 * so when no app can handle it Android throws ActivityNotFoundException to the caller.
	 */
	public static void sendEmail(Context context, String to, String subject, String message) {
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {to});		
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
		context.startActivity(emailIntent);
	}
	
	/**
	 * Reads the rate in use from the shared table. AppState.sampleRateIndex must be a valid index
	 * into AppState.sampleRates, or the array access throws.
	 */
	public static int getSelectedSampleRate() {
		return AppState.sampleRates[AppState.sampleRateIndex];
	}
	/*
	 * Convierte un efecto a un string: nombre, id, icono y origen separados por
	 * tabuladores, seguidos de los parámetros con ancho fijo.
	*/
	public static String serializeEffect(Effect element) {
		// The tab-separated head holds name, id, icon and origin, with origin written as 1 for a
		// user effect and 0 for a built-in one. The settings follow as one untabbed block:
		// fourteen 4-wide fields at offsets 0 to 52, revert as 1 character at 56, silenceThreshold
		// at 57, removeSilences as 1 character at 61, and five more 4-wide fields at 62 to 78, for
		// 82 characters in all. parseEffect reads the block at these exact offsets, so any change
		// to a width or to the order here must be made there too.
		String output = "";
		output += element.name + "\t";
		output += NumberUtils.padLeft(element.id, 3) + "\t";
		output += NumberUtils.padLeft(element.icon, 3) + "\t";
		output += NumberUtils.padLeft(element.fromUser ? 1 : 0, 3) + "\t";
		output += NumberUtils.padLeft(element.settings.pitch, 4);
		output += NumberUtils.padLeft(element.settings.speed, 4);
		output += NumberUtils.padLeft(element.settings.frameBuffer, 4);
		output += NumberUtils.padLeft(element.settings.echo, 4);
		output += NumberUtils.padLeft(element.settings.echoDepth, 4);
		output += NumberUtils.padLeft(element.settings.lowPass, 4);
		output += NumberUtils.padLeft(element.settings.highPass, 4);
		output += NumberUtils.padLeft(element.settings.amplitudePeriod, 4);
		output += NumberUtils.padLeft(element.settings.volumeDevice, 4);
		output += NumberUtils.padLeft(element.settings.volumeFactor, 4);
		output += NumberUtils.padLeft(element.settings.wahwahSpeed, 4);
		output += NumberUtils.padLeft(element.settings.wahwahDepth, 4);
		output += NumberUtils.padLeft(element.settings.wahwahRes, 4);
		output += NumberUtils.padLeft(element.settings.wahwahOffset, 4);
		output += NumberUtils.padLeft(element.settings.revert, 1);
		output += NumberUtils.padLeft(element.settings.silenceThreshold, 4);
		output += NumberUtils.padLeft(element.settings.removeSilences, 1);
		output += NumberUtils.padLeft(element.settings.chorusModulation, 4);
		output += NumberUtils.padLeft(element.settings.chorusVoices, 4);
		output += NumberUtils.padLeft(element.settings.alienwahFreq, 4);
		output += NumberUtils.padLeft(element.settings.alienwahDepth, 4);
		output += NumberUtils.padLeft(element.settings.alienwahDelay, 4);
		return output;
	}
	
	/*
	 * Convierte un string a un efecto.
	*/
	public static Effect parseEffect(String serialized) {
		Effect result = new Effect();
		// Expects at least five tab-separated fields. Names come from the panel, rename and import,
		// which keep out tabs and the '#' that separates whole effects in serializeEffects.
		String[] items = StringUtils.splitString(serialized, "\t");
		// items[0] to items[4] are read with no length check, so a record with fewer than five
		// tab-separated parts throws an array index exception. Any field that fails to parse comes
		// back as 0 through parseIntOrZero.
		result.name = items[0];
		result.id = NumberUtils.parseIntOrZero(items[1]);
		result.icon = NumberUtils.parseIntOrZero(items[2]);
		result.fromUser = NumberUtils.parseIntOrZero(items[3]) == 1;
		// items[4] is the fixed-width settings block. Each offset here is the sum of the widths
		// written before it in serializeEffect. For example, revert sits at 56 because fourteen
		// 4-wide fields come first (14 × 4 = 56), and silenceThreshold starts at 57 right after
		// revert's single character.
		String ss = items[4];
		result.settings.pitch = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 0, 4));
		result.settings.speed = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 4, 4));
		result.settings.frameBuffer = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 8, 4));
		result.settings.echo = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 12, 4));
		result.settings.echoDepth = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 16, 4));
		result.settings.lowPass = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 20, 4));
		result.settings.highPass = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 24, 4));
		result.settings.amplitudePeriod = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 28, 4));
		result.settings.volumeDevice = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 32, 4));
		result.settings.volumeFactor = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 36, 4));
		result.settings.wahwahSpeed = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 40, 4));
		result.settings.wahwahDepth = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 44, 4));
		result.settings.wahwahRes = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 48, 4));
		result.settings.wahwahOffset = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 52, 4));
		result.settings.revert = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 56, 1));
		result.settings.silenceThreshold = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 57, 4));
		result.settings.removeSilences = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 61, 1));
		result.settings.chorusModulation = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 62, 4));
		result.settings.chorusVoices = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 66, 4));
		result.settings.alienwahFreq = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 70, 4));
		result.settings.alienwahDepth = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 74, 4));
		result.settings.alienwahDelay = NumberUtils.parseIntOrZero(StringUtils.substringRange(ss, 78, 4));
		return result;
	}
	
	// Crea un efecto con los valores por defecto
	public static Effect createDefaultEffect() {
		// Builds a fresh effect from the defaults in AppState. Every new effect in this class
		// starts here, and the caller then sets its id, name, origin and the settings that differ.
		// revert starts at 0 and removeSilences at 1, both set directly rather than read from
		// AppState. volumeDevice takes the device volume captured when the app started.
		Effect result = new Effect();
		result.name = "";
		result.icon = 0;
		result.settings.pitch = AppState.pitchDefault;
		result.settings.speed = AppState.speedDefault;
		result.settings.frameBuffer = AppState.frameBufferDefault;
		result.settings.echo = AppState.echoDefault;
		result.settings.echoDepth = AppState.echoDepthDefault;
		result.settings.lowPass = AppState.lowPassDefault;
		result.settings.highPass = AppState.highPassDefault;
		result.settings.amplitudePeriod = AppState.amplitudePeriodDefault;
		result.settings.volumeDevice = AppState.initialDeviceVolume;
		result.settings.volumeFactor = AppState.volumeFactorDefault;
		result.settings.wahwahSpeed = AppState.wahwahSpeedDefault;
		result.settings.wahwahDepth = AppState.wahwahDepthDefault;
		result.settings.wahwahRes = AppState.wahwahResDefault;
		result.settings.wahwahOffset = AppState.wahwahOffsetDefault;
		result.settings.revert = 0;
		result.settings.silenceThreshold = AppState.silenceThresholdDefault;
		result.settings.removeSilences = 1;
		result.settings.chorusModulation = AppState.chorusModulationDefault;
		result.settings.chorusVoices = AppState.chorusVoicesDefault;
		result.settings.alienwahFreq = AppState.alienwahFreqDefault;
		result.settings.alienwahDepth = AppState.alienwahDepthDefault;
		result.settings.alienwahDelay = AppState.alienwahDelayDefault;
		return result;
	}
	
	// Crear string con todos los efectos
	public static String serializeEffects() {
		// Joins every effect in recentItems with '#' between entries, keeping list order, then
		// drops the trailing '#'. For two effects A and B the result is "A#B". An empty list gives
		// "", because the trim only runs when at least one entry was written. loadEffects and
		// shouldResetEffects split on this same '#'.
		String output = "";
		for (int c = 0; c < AppState.recentItems.size(); c++) {
			Effect element = AppState.recentItems.get(c);
			output += serializeEffect(element) + "#";			
		}
		if (AppState.recentItems.size() > 0) {
			output = StringUtils.removeLastChar(output);
		}
		return output;
	}
	
	// Cargar los efectos
	public static void loadEffects(Context context, String serialized) {
		// An empty string loads nothing and leaves recentItems untouched. In that case reinstall
		// stays false, so only the audioEngine reset at the end runs.
		Boolean reinstall = false;
		if (serialized.length() > 0) {
			AppState.recentItems.clear();
			// shouldResetEffects may already have cleared recentItems, filled it with the built-in
			// effects and saved them. When it returns true, the loop below skips the stored
			// built-in entries so they do not end up in the list twice.
			reinstall = VoiceEffectManager.shouldResetEffects(context, serialized);
			// Cargar primero los efectos originales
			String[] items = StringUtils.splitString(serialized, "#");
			if (!reinstall) {
				for (int c = 0; c < items.length; c++) {
					Effect element = parseEffect(items[c]);
					// Primero los del sistema
					if (!element.fromUser) {
						// Verificar los nombres
						int idres = context.getResources().getIdentifier("effect" + element.id, "string", context.getPackageName());
						if (idres > 0) {
							element.name = context.getResources().getString(idres);
						}
						AppState.recentItems.add(element);
					}
				}
			}
			// Cargar los efectos del usuario
			int cont = AppState.recentItems.size();
			for (int c = 0; c < items.length; c++) {
				Effect element = parseEffect(items[c]);
				// Luego los del usuario
				if (element.fromUser) {
					element.id = cont; 
					cont++;
					AppState.recentItems.add(element);
				}
			}
		}
		// After a reinstall, installDefaultEffects has already saved the built-in list alone. This
		// second save writes the list again with the user effects added back.
		if (reinstall) {
			AppState.serializedEffects = serializeEffects();
			PrefsUtils.saveAllPrefs();
		}		
		// Runs on every call, empty input included, and replaces the effect held in
		// AppState.audioEngine with a fresh default one.
		AppState.audioEngine = VoiceEffectManager.createDefaultEffect();
	}
	
	/**
	 * Parses each '#'-separated record only to count the built-in ones. When there are fewer than
	 * 75, it rebuilds the built-in set right away and returns true, so calling it has side
	 * effects: recentItems is cleared and refilled, and the preferences are saved.
	 * installDefaultEffects adds ids 0 to 75, which is 76 entries, so a list just written by it
	 * passes this check next time.
	 */
	public static Boolean shouldResetEffects(Context context, String items) {
		int contSystem = 0;
		Boolean result = false;
		String[] items2 = StringUtils.splitString(items, "#");
		for (int c = 0; c < items2.length; c++) {
			Effect element = parseEffect(items2[c]);
			if (!element.fromUser) {
				contSystem++;
			}
		}
		if (contSystem < 75) {
			VoiceEffectManager.installDefaultEffects(context);
			result = true;
		}
		return result;
	}
	
	// Busca un efecto por identificador; si no existe devuelve el último revisado
	public static Effect findEffectById(int id) {
		// Scans recentItems in order and stops at the first entry with a matching id. When the
		// list is empty, the loop never runs and null is returned.
		Effect result = null;
		Boolean found = false;
		int cont = 0;
		while (!found && cont < AppState.recentItems.size()) {
			Effect item = AppState.recentItems.get(cont); 
			result = item;
			found = (id == item.id);
			if (!found) {
				cont++;
			}
		}
		return result;
	}
	
	// Buscar el indice al efecto default
	public static int findDefaultEffectIndex(Context context) {
		// Looks for the first entry whose name equals the effect0 string resource, compared
		// exactly, and returns -1 when there is none. Because it matches by name, a user effect
		// saved under that same name would also match if it came first.
		int result = -1;
		Boolean found = false;
		int cont = 0;
		while (!found && cont < AppState.recentItems.size()) {
			Effect item = AppState.recentItems.get(cont);
			found = item.name.equals(context.getResources().getString(R.string.effect0));
			if (!found) {
				cont++;
			}
		}
		if (found) {
			result = cont;
		}
		return result;
	}
	
	// Quitar el shake de todos los efectos
	public static void clearEffectShakes() {
		// Clears the shake mark on every effect. The set call puts back the same object that get
		// returned. The adapter is refreshed only when one is attached, so this can run before the
		// list view exists.
		for (int c = 0; c < AppState.recentItems.size(); c++) {
			Effect item = AppState.recentItems.get(c);
			item.shake = false;
			AppState.recentItems.set(c, item);
		}
		if (AppState.effectAdapter != null) {
			AppState.effectAdapter.notifyDataSetChanged();
		}
	}
	
	// Quitar la selección de todos los efectos
	public static void clearEffectTimers() {
		// Clears the timer mark on every effect, in the same way as clearEffectShakes.
		for (int c = 0; c < AppState.recentItems.size(); c++) {
			Effect item = AppState.recentItems.get(c);
			item.timer = false;
			AppState.recentItems.set(c, item);
		}
		if (AppState.effectAdapter != null) {
			AppState.effectAdapter.notifyDataSetChanged();
		}
	}
	
	// Alternar el efecto basado en el identificador
	public static void toggleEffectShake(int id) {
		// Flips the shake mark on every entry whose id matches and clears it on all the others, so
		// one effect at most keeps it unless ids repeat. It then clears every sound's shake, so a
		// shake can never be set on an effect and a sound at once. Unlike the clear methods, it
		// calls AppState.effectAdapter without a null check, so an adapter must be attached first.
		for (int c = 0; c < AppState.recentItems.size(); c++) {
			Effect item = AppState.recentItems.get(c);
			if (item.id == id) {
				item.shake = !item.shake;	
			} else {
				item.shake = false;
			}
			AppState.recentItems.set(c, item);
		}
		AppState.effectAdapter.notifyDataSetChanged();
		clearSoundShakes();
	}
	
	// Alternar la seleccion del efecto basado en el identificador
	public static void toggleEffectTimer(int id) {
		// Works the same way as toggleEffectShake but on the timer mark. It ends by clearing every
		// sound's timer, and it also needs effectAdapter to be set.
		for (int c = 0; c < AppState.recentItems.size(); c++) {
			Effect item = AppState.recentItems.get(c);
			if (item.id == id) {
				item.timer = !item.timer;	
			} else {
				item.timer = false;
			}
			AppState.recentItems.set(c, item);
		}
		AppState.effectAdapter.notifyDataSetChanged();
		clearSoundTimers();
	}
	
	// Buscar el indice del efecto por nombre
	public static int indexOfEffectName(String name) {
		// Returns the index of the first effect whose name matches exactly, including case and
		// surrounding spaces, or -1 when none does. saveEffect uses it to decide between replacing
		// an entry and adding a new one.
		int result = -1;
		Boolean found = false;
		int cont = 0;
		while (!found && cont < AppState.recentItems.size()) {
			Effect item = AppState.recentItems.get(cont);
			found = name.equals(item.name);
			if (!found) {
				cont++;
			}
		}
		if (found) {
			result = cont;
		}
		return result;
	}
	
	// Revisar si ya existe el nombre
	public static Boolean matchEffectName(String name, Boolean fromUser) {		 
		// Compares names trimmed and in lower case, but only against entries of the opposite
		// origin, since the test is fromUser == !item.fromUser. Passing true checks the name
		// against built-in effects, and passing false checks it against user effects. For example,
		// " Robot " with true matches a built-in "robot", but not a user effect named "robot". The
		// first match ends the loop.
		Boolean result = false;
		name = name.toLowerCase().trim();
		int cont = 0;
		while (!result && cont < AppState.recentItems.size()) {
			Effect item = AppState.recentItems.get(cont); 
			if (fromUser == !item.fromUser) {
				result = name.equals(item.name.toLowerCase().trim());
			}
			if (!result) {
				cont++;
			}
		}
		return result;
	}
	
	// Guardar/Actualizar un efecto
	public static void saveEffect(Context context, Effect item) {
		// Matching is by exact name, case-sensitive, unlike matchEffectName. An existing entry
		// keeps its id and position; a new one gets the highest id + 1.
		int location = VoiceEffectManager.indexOfEffectName(item.name);
		// Copies the incoming effect's values onto a new default object, and that object, not
		// item, is what goes into the list. It is always marked as a user effect, so saving under
		// a built-in effect's exact name replaces that entry with a user effect that keeps the old
		// id.
		Effect temp = VoiceEffectManager.createDefaultEffect();
		Effect.copyTo(item, temp);
		temp.fromUser = true;
		if (location < 0) {
			// A new id is one more than the largest id in the list. With ids 0 to 75 it becomes
			// 76, and with an empty list it stays 0. Unlike the numbering in loadEffects, this
			// leaves no clash after ids have gaps from removals.
			temp.id = 0;
			for (int c = 0; c < AppState.recentItems.size(); c++) {
				temp.id = Math.max(temp.id, AppState.recentItems.get(c).id + 1);
			}
			EffectList.addEffect(temp);
		} else {
			Effect original = AppState.recentItems.get(location);
			temp.id = original.id;
			AppState.recentItems.set(location, temp);
		}
		// The adapter is called without a null check. After the list is saved again, the selection
		// moves to the default effect's index, or to -1 when that effect cannot be found by name.
		AppState.effectAdapter.notifyDataSetChanged();
		AppState.serializedEffects = VoiceEffectManager.serializeEffects();
		PrefsUtils.saveAllPrefs();
		AppState.selectedEffect = findDefaultEffectIndex(context);
	}

	// Quitar un efecto con un identificador dado
	public static void removeEffect(Context context, int id) {
		// Removes only the first entry with the given id. When nothing matches, the list, the
		// saved preferences and the selection are all left as they were.
		Boolean found = false;
		int cont = 0;
		while (!found && cont < AppState.recentItems.size()) {
			Effect item = AppState.recentItems.get(cont);
			found = (id == item.id);
			if (!found) {
				cont++;
			}
		}
		if (found) {
			AppState.recentItems.remove(cont);	
			AppState.effectAdapter.notifyDataSetChanged();
			AppState.serializedEffects = serializeEffects();
			PrefsUtils.saveAllPrefs();
			AppState.selectedEffect = findDefaultEffectIndex(context);
		}
	}
	
	// Busca un sonido por identificador; si no existe devuelve el último revisado
	public static SoundRecord findSoundById(int id) {
		// Searches AppState.queue the same way findEffectById searches the effects. It returns
		// null for an empty queue, and otherwise returns the last sound it checked when no id
		// matches.
		SoundRecord result = null;
		Boolean found = false;
		int cont = 0;
		while (!found && cont < AppState.queue.size()) {
			SoundRecord item = AppState.queue.get(cont); 
			result = item;
			found = (id == item.id);
			if (!found) {
				cont++;
			}
		}
		return result;
	}
	
	/**
	 * Puts the timer and shake features back to their idle state. All four marks are cleared on
	 * both lists, timerCount is set to zero, the alarm is cancelled, and the timer.wav and
	 * shake.wav files in the base directory are deleted.
	 */
	public static void resetPlayback() {
		// Inicializar estado por defecto
		VoiceEffectManager.clearSoundShakes();
		VoiceEffectManager.clearSoundTimers();
		// Quitar atributos del timer
		AppState.timerCount = 0;
		// The alarm is cancelled before timer.wav is deleted, so nothing scheduled earlier is left
		// pointing at a file that is about to disappear.
		TimerDialog.cancelAlarm();
		FileUtils.deleteFile(AppState.baseDirectory, "timer.wav");
		VoiceEffectManager.clearEffectShakes();
		VoiceEffectManager.clearEffectTimers();
		// Quitar atributos del shake
		FileUtils.deleteFile(AppState.baseDirectory, "shake.wav");
	}
	
	// Quitar el shake de todos los sonidos
	public static void clearSoundShakes() {
		// Clears the shakeEnabled flag on every sound. The sound adapter is refreshed only when it
		// exists.
		for (int c = 0; c < AppState.queue.size(); c++) {
			SoundRecord item = AppState.queue.get(c);
			item.shakeEnabled = false;
			AppState.queue.set(c, item);
		}
		if (AppState.soundListAdapter != null) {
			AppState.soundListAdapter.notifyDataSetChanged();
		}
	}
	
	// Quitar la selección de todos los sonidos
	public static void clearSoundTimers() {
		// Clears the timerEnabled flag on every sound. The sound adapter is refreshed only when it
		// exists.
		for (int c = 0; c < AppState.queue.size(); c++) {
			SoundRecord item = AppState.queue.get(c);
			item.timerEnabled = false;
			AppState.queue.set(c, item);
		}
		if (AppState.soundListAdapter != null) {
			AppState.soundListAdapter.notifyDataSetChanged();
		}
	}
	
	// Alternar el sonido basado en el identificador
	public static void toggleSoundShake(int id) {
		// The counterpart of toggleEffectShake: at most one sound keeps shakeEnabled, and every
		// effect's shake is cleared.
		for (int c = 0; c < AppState.queue.size(); c++) {
			// More than one record is changed only if several sounds share the id.
			// soundListAdapter is used without a null check, so it must already be set when this
			// runs.
			SoundRecord item = AppState.queue.get(c);
			if (item.id == id) {
				item.shakeEnabled = !item.shakeEnabled;	
			} else {
				item.shakeEnabled = false;
			}
			AppState.queue.set(c, item);
		}
		AppState.soundListAdapter.notifyDataSetChanged();
		clearEffectShakes();
	}
	
	// Alternar la seleccion del sonido basado en el identificador
	public static void toggleSoundTimer(int id) {
		// The counterpart of toggleEffectTimer: at most one sound keeps timerEnabled, and every
		// effect's timer is cleared.
		for (int c = 0; c < AppState.queue.size(); c++) {
			// Like toggleSoundShake, this needs soundListAdapter to be set before it is called.
			SoundRecord item = AppState.queue.get(c);
			if (item.id == id) {
				item.timerEnabled = !item.timerEnabled;	
			} else {
				item.timerEnabled = false;
			}
			AppState.queue.set(c, item);
		}
		AppState.soundListAdapter.notifyDataSetChanged();
		clearEffectTimers();
	}
	
	// Buscar el indice por nombre
	public static int indexOfSoundName(String name) {
		// Returns the index of the first sound whose name matches exactly, or -1 when none does.
		// Sound names are file names, so the extension is part of the match.
		int result = -1;
		Boolean found = false;
		int cont = 0;
		while (!found && cont < AppState.queue.size()) {
			SoundRecord item = AppState.queue.get(cont);
			found = name.equals(item.name);
			if (!found) {
				cont++;
			}
		}
		if (found) {
			result = cont;
		}
		return result;
	}
	
	// Quitar un sonido con un identificador dado
	public static void deleteSound(int id) {
		// Finds the first sound with the given id. It deletes the file with that sound's name from
		// the sounds folder under the base directory, then removes the entry. The name is read
		// before the remove call because the entry is gone afterwards. When nothing matches, it
		// does nothing and the adapter is not refreshed.
		Boolean found = false;
		int cont = 0;
		while (!found && cont < AppState.queue.size()) {
			SoundRecord item = AppState.queue.get(cont);
			found = (id == item.id);
			if (!found) {
				cont++;
			}
		}
		if (found) {
			String path = AppState.baseDirectory + "sounds/";
			FileUtils.deleteFile(path, AppState.queue.get(cont).name);	
			AppState.queue.remove(cont);	
			AppState.soundListAdapter.notifyDataSetChanged();
		}
	}
	
	// Agregar o actualizar un sonido por nombre
	public static void addSound(String name) {
		// An existing name keeps its id and position; a new name gets the highest id + 1.
		int location = VoiceEffectManager.indexOfSoundName(name);
		// The record is always built new. When a name already exists, only its id is kept, and any
		// other fields of the old record are not carried over.
		SoundRecord temp = new SoundRecord();
		if (location < 0) {
			temp.id = 0;
			for (int c = 0; c < AppState.queue.size(); c++) {
				temp.id = Math.max(temp.id, AppState.queue.get(c).id + 1);
			}
		} else {
			SoundRecord original = AppState.queue.get(location);
			temp.id = original.id;
		}
		temp.name = name;
        Date moment = new Date();
        // Builds a day-month-year label with no zero padding, using Date's local-time fields. One
        // is added to the month because getMonth counts from 0, and 1900 is added to the year
        // because getYear counts from 1900.
        temp.dateTime = moment.getDate() + "-"+ (moment.getMonth() + 1) + "-"+ (moment.getYear() + 1900);
		if (location < 0) {
			AppState.queue.add(temp);
		} else {
			AppState.queue.set(location, temp);
		}
		AppState.soundListAdapter.notifyDataSetChanged();
	}
	
	// Llena la lista de sonidos de la app basado
	// en los sonidos guardados en la tarjeta
	public static void loadSoundsFromDisk(Context context) {
		// Rebuilds AppState.queue from the .wav files in the sounds folder and does not refresh
		// the adapter. listFiles returns null when the folder is missing or cannot be read, and
		// then the queue is left empty.
		AppState.queue.clear();
		String path = AppState.baseDirectory + "sounds/";    	
        File file = new File(path);
        File list[] = file.listFiles();
        if (list != null) {
	        for(int c = 0; c < list.length; c++) {
	        	String filename = list[c].getName();
	        	// The extension test uses the lower-cased last four characters, so ".WAV" files
	        	// are accepted too.
	        	String extension = StringUtils.right(filename.toLowerCase(), 4);
	        	if (extension.equals(".wav")) {
	        		SoundRecord element = new SoundRecord();
	        		// The id is the file's position in the directory listing, so skipped non-wav
	        		// files leave gaps in the ids. The File API does not promise any order for
	        		// that listing, so ids can change between loads.
	        		element.id = c;
	        		element.name = list[c].getName();
	        		Date moment = new Date(list[c].lastModified());
	        		element.dateTime = moment.getDate() + "-"+ (moment.getMonth() + 1) + "-"+ (moment.getYear() + 1900);
	        		AppState.queue.add(element);
	        	}
	        }
        }
	}
	
	// Crea los directorios de la aplicacion
	public static String createAppDirectories(Context context) {
		// Returns "" when external storage is not mounted or the package folder cannot be created.
		// Otherwise it returns the package folder path ending in '/', which callers use as the
		// base for "sounds/", "share/" and the other subfolders.
		String result = "";
		Boolean mExternalStorageAvailable = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (mExternalStorageAvailable) {
        	String path = Environment.getExternalStorageDirectory().toString();
        	if (path.substring(path.length() - 1) != "/") {
        		path += "/";
        	}
        	path += context.getPackageName();
        	File file = new File(path);
        	Boolean created = !file.exists() ? file.mkdir() : true;
        	 
        	// The subfolders are created only after the package folder exists. The results of
        	// their mkdir calls are not checked, so a failure there still returns the base path.
        	if (created) {
        		path += "/";
        		result = path;
        		file = new File(path + "ringtones/");
            	file.mkdir();
            	file = new File(path + "sounds/");
                file.mkdir();
                file = new File(path + "share/");
            	file.mkdir();
        	}
        	if (created) {
        		file = new File(path + "tts/");
            	file.mkdir();
        	}            
        }
        return result;
	}
	
	public static String sanitizeFileName(String name) {
		String result = "";
		// Quitar espacios al inicio y el final de la cadena
		name = name.trim();
		// Trims the name, then keeps only characters in this set: ASCII letters, ñ and Ñ, digits,
		// spaces, '_', '-' and parentheses. Spaces inside the name stay. For example, "Mi voz
		// #1.wav" becomes "Mi voz 1wav", and a name made only of other characters becomes "".
		String allowed = " abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZñÑ_-0123456789()";
		for(int c = 0; c < name.length(); c++) {
			String letter = StringUtils.substringRange(name, c, 1);
			if (allowed.indexOf(letter) >= 0) {
				result = (result + letter);
			}
		}
		return result;
	}
	
	public static double getShakeThreshold() {
		// Equals 0.6 * (3 - shakeSensitivity) + 1.1, falling as shakeSensitivity grows. 0 gives 2.9, 1 gives
		// 2.3, 2 gives 1.7, 3 gives 1.1, and 5 gives a negative rate of -0.1.
		double result = 2.4 / 4.0 * (3 - AppState.shakeSensitivity) + 1.1;
		return result;
	}
	
	/**
	 * Adds ".wav" unless the name already ends with it in any case. "voz" becomes "voz.wav", while
	 * "voz.WAV" is returned unchanged.
	 */
	public static String ensureWavExtension(String filename) {
		String result;
		String extension = StringUtils.right(filename.toLowerCase(), 4);
    	if (!extension.equals(".wav")) {
    		result = filename + ".wav";
    	} else {
    		result = filename;
    	}
    	return result;
	}
	
	public static void shareSoundFile(Context context, String directory, String filename) {
		// Sends the file as a file Uri made from the directory and name, under a generic audio
		// type. The text body holds the file name, a blank line, the app name and a store link
		// built from the package name.
		Uri sound = Uri.fromFile(new File(directory, filename));
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("audio/*");
		String website = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(filename + "\n\n" + context.getResources().getString(R.string.app_name) + ":\n");
		// The span's start and end are taken just before and just after the link is appended, so
		// the URLSpan covers only the link and not the lines above it.
		int start = builder.length();
		builder.append(website);
		int end = builder.length();
		builder.setSpan(new URLSpan(website), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.share) + " " + context.getResources().getString(R.string.app_name));
		intent.putExtra(android.content.Intent.EXTRA_TEXT, builder);
		intent.putExtra(android.content.Intent.EXTRA_STREAM, sound);
		context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));
	}

	public static void shareTextFile(Context context, String filename) {
		// Here the argument is a full path, unlike shareSoundFile, which takes a folder and a file
		// name separately. The body has only the app name and the linked store page.
		Uri content = Uri.fromFile(new File(filename));
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		String website = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(context.getResources().getString(R.string.app_name) + ":\n");
		int start = builder.length();
		builder.append(website);
		int end = builder.length();
		builder.setSpan(new URLSpan(website), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.tts_menu_share_text) + " - " + context.getResources().getString(R.string.app_name));
		intent.putExtra(android.content.Intent.EXTRA_TEXT, builder);
		intent.putExtra(android.content.Intent.EXTRA_STREAM, content);
		context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.tts_menu_share_text)));
	}
	
	public static int getMaxRecordSeconds() {
		// Budgets 4% of the largest heap the runtime allows for the recording buffer. It divides
		// that by the bytes per second at two bytes per sample. For example, a 64 MiB heap gives
		// about 2,684,354 bytes, and at 44100 Hz that is 88,200 bytes per second, so the result is
		// truncated to 30 seconds.
		double maxMemory = Runtime.getRuntime().maxMemory() * 0.04;
		int result = (int) (maxMemory / (AppState.sampleRates[AppState.sampleRateIndex] * 16.0 / 8.0));
		return result;
	}
	
	public static int getMaxRecordSecondsFor(int rateIndex) {
		// Same calculation as getMaxRecordSeconds, but for any entry of sampleRates. rateIndex must be a
		// valid index.
		double maxMemory = Runtime.getRuntime().maxMemory() * 0.04;
		// Works like getMaxRecordSeconds but for any entry of the rate table, so limits can be
		// shown for rates that are not selected yet.
		int result = (int) (maxMemory / (AppState.sampleRates[rateIndex] * 16.0 / 8.0));
		return result;
	}
	
	// Instalar efectos por defecto
	public static void installDefaultEffects(Context context) {
		// 0
		AppState.recentItems.clear();
		// Clears the list and then adds built-in effects with ids 0 to 75 in order. Each id
		// matches the effectN string resource used for its name, and loadEffects depends on that
		// match when it renames built-in entries by id. Every entry starts from
		// createDefaultEffect, so only the settings set below differ from the defaults.
		Effect temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 0;
		temp.name = context.getResources().getString(R.string.effect0);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 1
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 1;
		temp.name = context.getResources().getString(R.string.effect1);
		temp.fromUser = false;
		// Pitch and speed are converted through EffectsPanel helpers before they are stored. These
		// fields therefore hold whatever those helpers return for the numbers passed in, not the
		// numbers themselves.
		temp.settings.pitch = EffectsPanel.pitchToProgress(+6);
		EffectList.addEffect(temp);
		// 2
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 2;
		temp.name = context.getResources().getString(R.string.effect2);
		temp.fromUser = false;
		temp.settings.pitch = EffectsPanel.pitchToProgress(+8);
		EffectList.addEffect(temp);
		// 3
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 3;
		temp.name = context.getResources().getString(R.string.effect3);
		temp.fromUser = false;
		temp.settings.pitch = EffectsPanel.pitchToProgress(+10);
		EffectList.addEffect(temp);
		// 4
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 4;
		temp.name = context.getResources().getString(R.string.effect4);
		temp.fromUser = false;
		temp.settings.pitch = EffectsPanel.pitchToProgress(+1);
		EffectList.addEffect(temp);
		// 5
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 5;
		temp.name = context.getResources().getString(R.string.effect5);
		temp.fromUser = false;
		temp.settings.pitch = EffectsPanel.pitchToProgress(+3);
		EffectList.addEffect(temp);
		// 6
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 6;
		temp.name = context.getResources().getString(R.string.effect6);
		temp.fromUser = false;
		temp.settings.pitch = EffectsPanel.pitchToProgress(-2);
		// Fields such as lowPass, frameBuffer, echo, highPass and amplitudePeriod are stored as
		// given, with no conversion.
		temp.settings.lowPass = 32;
		EffectList.addEffect(temp);
		// 7
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 7;
		temp.name = context.getResources().getString(R.string.effect7);
		temp.fromUser = false;
		temp.settings.pitch = EffectsPanel.pitchToProgress(-5);
		temp.settings.lowPass = 84;
		EffectList.addEffect(temp);
		// 8
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 8;
		temp.name = context.getResources().getString(R.string.effect8);
		temp.fromUser = false;
		temp.settings.pitch = EffectsPanel.pitchToProgress(-9);
		temp.settings.lowPass = 85;
		EffectList.addEffect(temp);
		// 9
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 9;
		temp.name = context.getResources().getString(R.string.effect9);
		temp.fromUser = false;
		temp.settings.speed = EffectsPanel.speedToProgress(+5);
		// frameBuffer values across these entries go up to 3000, which is four digits. That is the
		// widest value the 4-character fields in serializeEffect hold.
		temp.settings.frameBuffer = 500;
		EffectList.addEffect(temp);
		// 10
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 10;
		temp.name = context.getResources().getString(R.string.effect10);
		temp.fromUser = false;
		temp.settings.speed = EffectsPanel.speedToProgress(+8);
		temp.settings.frameBuffer = 500;
		EffectList.addEffect(temp);
		// 11
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 11;
		temp.name = context.getResources().getString(R.string.effect11);
		temp.fromUser = false;
		temp.settings.speed = EffectsPanel.speedToProgress(-7);
		temp.settings.frameBuffer = 220;
		EffectList.addEffect(temp);
		// 12
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 12;
		temp.name = context.getResources().getString(R.string.effect12);
		temp.fromUser = false;
		temp.settings.speed = EffectsPanel.speedToProgress(-15);
		temp.settings.frameBuffer = 220;
		EffectList.addEffect(temp);
		// 13
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 13;
		temp.name = context.getResources().getString(R.string.effect13);
		temp.fromUser = false;
		temp.settings.speed = EffectsPanel.speedToProgress(+8);
		temp.settings.frameBuffer = 131;
		EffectList.addEffect(temp);
		// 14
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 14;
		temp.name = context.getResources().getString(R.string.effect14);
		temp.fromUser = false;
		temp.settings.pitch = EffectsPanel.pitchToProgress(-1);
		temp.settings.speed = EffectsPanel.speedToProgress(+1);
		temp.settings.frameBuffer = 353;
		EffectList.addEffect(temp);
		// 15
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 15;
		temp.name = context.getResources().getString(R.string.effect15);
		temp.fromUser = false;
		temp.settings.speed = EffectsPanel.speedToProgress(-20);
		temp.settings.frameBuffer = 3000;
		EffectList.addEffect(temp);
		// 16
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 16;
		temp.name = context.getResources().getString(R.string.effect16);
		temp.fromUser = false;
		temp.settings.amplitudePeriod = 340;
		EffectList.addEffect(temp);
		// 17
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 17;
		temp.name = context.getResources().getString(R.string.effect17);
		temp.fromUser = false;
		temp.settings.echo = 4;
		// Echo effects set echo as a raw value, while echoDepth goes through echoToProgress.
		// Entries 17 to 21 differ only in echo.
		temp.settings.echoDepth = EffectsPanel.echoToProgress(0.6f);
		EffectList.addEffect(temp);
		// 18
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 18;
		temp.name = context.getResources().getString(R.string.effect18);
		temp.fromUser = false;
		temp.settings.echo = 10;
		temp.settings.echoDepth = EffectsPanel.echoToProgress(0.6f);
		EffectList.addEffect(temp);
		// 19
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 19;
		temp.name = context.getResources().getString(R.string.effect19);
		temp.fromUser = false;
		temp.settings.echo = 33;
		temp.settings.echoDepth = EffectsPanel.echoToProgress(0.6f);
		EffectList.addEffect(temp);
		// 20
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 20;
		temp.name = context.getResources().getString(R.string.effect20);
		temp.fromUser = false;
		temp.settings.echo = 50;
		temp.settings.echoDepth = EffectsPanel.echoToProgress(0.6f);
		EffectList.addEffect(temp);
		// 21
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 21;
		temp.name = context.getResources().getString(R.string.effect21);
		temp.fromUser = false;
		temp.settings.echo = 100;
		temp.settings.echoDepth = EffectsPanel.echoToProgress(0.6f);
		EffectList.addEffect(temp);
		// 22
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 22;
		temp.name = context.getResources().getString(R.string.effect22);
		temp.fromUser = false;
		temp.settings.echo = 1;
		temp.settings.echoDepth = EffectsPanel.echoToProgress(0.7f);
		EffectList.addEffect(temp);
		// 23
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 23;
		temp.name = context.getResources().getString(R.string.effect23);
		temp.fromUser = false;
		temp.settings.amplitudePeriod = 30;
		EffectList.addEffect(temp);
		// 24
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 24;
		temp.name = context.getResources().getString(R.string.effect24);
		temp.fromUser = false;
		// revert is one of the two 1-character fields in the serialized block, so it is only ever
		// set to 0 or 1 here.
		temp.settings.revert = 1;
		EffectList.addEffect(temp);
		// 25
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 25;
		temp.name = context.getResources().getString(R.string.effect25);
		temp.fromUser = false;
		// Wah-wah effects set all four wahwah fields together, each converted through its own
		// EffectsPanel helper.
		temp.settings.wahwahSpeed = EffectsPanel.wahwahSpeedToProgress(3.6f);
		temp.settings.wahwahDepth = EffectsPanel.wahwahDepthToProgress(0.7f);
		temp.settings.wahwahRes = EffectsPanel.wahwahResToProgress(7);
		temp.settings.wahwahOffset = EffectsPanel.wahwahOffsetToProgress(0.16f);
		EffectList.addEffect(temp);
		// 26
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 26;
		temp.name = context.getResources().getString(R.string.effect26);
		temp.fromUser = false;
		temp.settings.wahwahSpeed = EffectsPanel.wahwahSpeedToProgress(0.7f);
		temp.settings.wahwahDepth = EffectsPanel.wahwahDepthToProgress(0.33f);
		temp.settings.wahwahRes = EffectsPanel.wahwahResToProgress(9.3f);
		temp.settings.wahwahOffset = EffectsPanel.wahwahOffsetToProgress(0.33f);
		EffectList.addEffect(temp);
		// 27
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 27;
		temp.name = context.getResources().getString(R.string.effect27);
		temp.fromUser = false;
		// Chorus effects set modulation and voice count together, each converted through
		// EffectsPanel.
		temp.settings.chorusModulation = EffectsPanel.chorusModulationToProgress(300);
		temp.settings.chorusVoices = EffectsPanel.chorusVoicesToProgress(8);
		EffectList.addEffect(temp);
		// 28
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 28;
		temp.name = context.getResources().getString(R.string.effect28);
		temp.fromUser = false;
		temp.settings.chorusModulation = EffectsPanel.chorusModulationToProgress(532);
		temp.settings.chorusVoices = EffectsPanel.chorusVoicesToProgress(9);
		temp.settings.pitch = EffectsPanel.pitchToProgress(-4);
		EffectList.addEffect(temp);
		// 29
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 29;
		temp.name = context.getResources().getString(R.string.effect29);
		temp.fromUser = false;
		temp.settings.chorusModulation = EffectsPanel.chorusModulationToProgress(400);
		temp.settings.chorusVoices = EffectsPanel.chorusVoicesToProgress(5);
		temp.settings.pitch = EffectsPanel.pitchToProgress(+6);
		EffectList.addEffect(temp);
		// 30
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 30;
		temp.name = context.getResources().getString(R.string.effect30);
		temp.fromUser = false;
		temp.settings.speed = EffectsPanel.speedToProgress(-2);
		temp.settings.amplitudePeriod = 70;
		temp.settings.wahwahSpeed = EffectsPanel.wahwahSpeedToProgress(0.1f);
		temp.settings.wahwahDepth = EffectsPanel.wahwahDepthToProgress(1);
		temp.settings.wahwahRes = EffectsPanel.wahwahResToProgress(2.4f);
		temp.settings.wahwahOffset = EffectsPanel.wahwahOffsetToProgress(0.5f);
		EffectList.addEffect(temp);
		// 31
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 31;
		temp.name = context.getResources().getString(R.string.effect31);
		temp.fromUser = false;
		temp.settings.speed = EffectsPanel.speedToProgress(-8);
		temp.settings.frameBuffer = 600;
		temp.settings.pitch = EffectsPanel.pitchToProgress(+2);
		EffectList.addEffect(temp);
		// 32
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 32;
		temp.name = context.getResources().getString(R.string.effect32);
		temp.fromUser = false;
		temp.settings.speed = EffectsPanel.speedToProgress(-4);
		temp.settings.frameBuffer = 240;
		temp.settings.pitch = EffectsPanel.pitchToProgress(-2);
		temp.settings.echo = 1;
		temp.settings.echoDepth = EffectsPanel.echoToProgress(0.6f);
		EffectList.addEffect(temp);
		// 33
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 33;
		temp.name = context.getResources().getString(R.string.effect33);
		temp.fromUser = false;
		temp.settings.echo = 1;
		temp.settings.echoDepth = EffectsPanel.echoToProgress(0.7f);
		temp.settings.highPass = 100;
		temp.settings.wahwahSpeed = EffectsPanel.wahwahSpeedToProgress(0.1f);
		temp.settings.wahwahDepth = EffectsPanel.wahwahDepthToProgress(0);
		temp.settings.wahwahRes = EffectsPanel.wahwahResToProgress(10f);
		temp.settings.wahwahOffset = EffectsPanel.wahwahOffsetToProgress(0.7f);
		EffectList.addEffect(temp);
		// 34
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 34;
		temp.name = context.getResources().getString(R.string.effect34);
		temp.fromUser = false;
		temp.settings.echo = 1;
		temp.settings.echoDepth = EffectsPanel.echoToProgress(0.7f);
		temp.settings.highPass = 100;
		temp.settings.wahwahSpeed = EffectsPanel.wahwahSpeedToProgress(0.1f);
		temp.settings.wahwahDepth = EffectsPanel.wahwahDepthToProgress(0);
		temp.settings.wahwahRes = EffectsPanel.wahwahResToProgress(8.5f);
		temp.settings.wahwahOffset = EffectsPanel.wahwahOffsetToProgress(0.53f);
		EffectList.addEffect(temp);
		// 35
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 35;
		temp.name = context.getResources().getString(R.string.effect35);
		temp.fromUser = false;
		// The threshold is passed to silenceThresholdToProgress as a short. removeSilences is set
		// to 1 here, which matches the default value.
		temp.settings.silenceThreshold = EffectsPanel.silenceThresholdToProgress((short) 5000);
		temp.settings.removeSilences = 1;
		EffectList.addEffect(temp);
		// 36
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 36;
		temp.name = context.getResources().getString(R.string.effect36);
		temp.fromUser = false;
		temp.settings.speed = EffectsPanel.speedToProgress(-12);
		temp.settings.frameBuffer = 1024;
		temp.settings.pitch = EffectsPanel.pitchToProgress(-2);
		temp.settings.lowPass = 15;
		temp.settings.amplitudePeriod = 10;
		EffectList.addEffect(temp);
		// 37
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 37;
		temp.name = context.getResources().getString(R.string.effect37);
		temp.fromUser = false;
		temp.settings.chorusModulation = EffectsPanel.chorusModulationToProgress(500);
		temp.settings.chorusVoices = EffectsPanel.chorusVoicesToProgress(8);
		EffectList.addEffect(temp);
		// 38
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 38;
		temp.name = context.getResources().getString(R.string.effect38);
		temp.fromUser = false;
		temp.settings.speed = EffectsPanel.speedToProgress(+10);
		temp.settings.frameBuffer = 1500;
		temp.settings.pitch = EffectsPanel.pitchToProgress(-10);
		temp.settings.echo = 3;
		temp.settings.echoDepth = EffectsPanel.echoToProgress(0.6f);
		EffectList.addEffect(temp);
		// 39
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 39;
		temp.name = context.getResources().getString(R.string.effect39);
		temp.fromUser = false;
		temp.settings.speed = EffectsPanel.speedToProgress(+5);
		temp.settings.frameBuffer = 1500;
		temp.settings.pitch = EffectsPanel.pitchToProgress(-4);
		temp.settings.echo = 3;
		temp.settings.echoDepth = EffectsPanel.echoToProgress(0.6f);
		EffectList.addEffect(temp);
		// 40
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 40;
		temp.name = context.getResources().getString(R.string.effect40);
		temp.fromUser = false;
		temp.settings.chorusModulation = EffectsPanel.chorusModulationToProgress(30);
		temp.settings.chorusVoices = EffectsPanel.chorusVoicesToProgress(2);
		EffectList.addEffect(temp);
		// 41
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 41;
		temp.name = context.getResources().getString(R.string.effect41);
		temp.fromUser = false;
		temp.settings.echo = 1;
		temp.settings.echoDepth = EffectsPanel.echoToProgress(0.9f);
		EffectList.addEffect(temp);
		// 42
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 42;
		temp.name = context.getResources().getString(R.string.effect42);
		temp.fromUser = false;
		temp.settings.pitch = EffectsPanel.pitchToProgress(-4);
		temp.settings.lowPass = 12;
		EffectList.addEffect(temp);
		// 43
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 43;
		temp.name = context.getResources().getString(R.string.effect43);
		temp.fromUser = false;
		temp.settings.revert = 1;
		temp.settings.pitch = EffectsPanel.pitchToProgress(+5);
		EffectList.addEffect(temp);
		// 44
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 44;
		temp.name = context.getResources().getString(R.string.effect44);
		temp.fromUser = false;
		temp.settings.revert = 1;
		temp.settings.pitch = EffectsPanel.pitchToProgress(-5);
		EffectList.addEffect(temp);
		// 45
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 45;
		temp.name = context.getResources().getString(R.string.effect45);
		temp.fromUser = false;
		temp.settings.silenceThreshold = EffectsPanel.silenceThresholdToProgress((short) 5000);
		// Entry 45 differs from entry 35 only in removeSilences, which is 0 here instead of the
		// default 1.
		temp.settings.removeSilences = 0;
		EffectList.addEffect(temp);
		// 46
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 46;
		temp.name = context.getResources().getString(R.string.effect46);
		temp.settings.pitch = EffectsPanel.pitchToProgress(2);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 47
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 47;
		temp.name = context.getResources().getString(R.string.effect47);
		temp.fromUser = false;
		temp.settings.wahwahSpeed = EffectsPanel.wahwahSpeedToProgress(0.1f);
		temp.settings.wahwahDepth = EffectsPanel.wahwahDepthToProgress(0.28f);
		temp.settings.wahwahRes = EffectsPanel.wahwahResToProgress(10);
		temp.settings.wahwahOffset = EffectsPanel.wahwahOffsetToProgress(0.3f);
		EffectList.addEffect(temp);
		// 48
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 48;
		temp.name = context.getResources().getString(R.string.effect48);
		temp.fromUser = false;
		temp.settings.pitch = EffectsPanel.pitchToProgress(8);
		temp.settings.wahwahSpeed = EffectsPanel.wahwahSpeedToProgress(0.1f);
		temp.settings.wahwahDepth = EffectsPanel.wahwahDepthToProgress(0.28f);
		temp.settings.wahwahRes = EffectsPanel.wahwahResToProgress(10);
		temp.settings.wahwahOffset = EffectsPanel.wahwahOffsetToProgress(0.3f);
		EffectList.addEffect(temp);
		// 49
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 49;
		temp.name = context.getResources().getString(R.string.effect49);
		temp.fromUser = false;
		temp.settings.pitch = EffectsPanel.pitchToProgress(15);
		temp.settings.speed = EffectsPanel.speedToProgress(-2);
		temp.settings.wahwahSpeed = EffectsPanel.wahwahSpeedToProgress(0.1f);
		temp.settings.wahwahDepth = EffectsPanel.wahwahDepthToProgress(0.28f);
		temp.settings.wahwahRes = EffectsPanel.wahwahResToProgress(10);
		temp.settings.wahwahOffset = EffectsPanel.wahwahOffsetToProgress(0.3f);
		EffectList.addEffect(temp);
		// 50
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 50;
		temp.name = context.getResources().getString(R.string.effect50);
		temp.settings.pitch = EffectsPanel.pitchToProgress(7);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 51
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 51;
		temp.name = context.getResources().getString(R.string.effect51);
		temp.settings.pitch = EffectsPanel.pitchToProgress(7);
		temp.settings.speed = EffectsPanel.speedToProgress(2);
		temp.settings.frameBuffer = 2;
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 52
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 52;
		temp.name = context.getResources().getString(R.string.effect52);
		temp.settings.pitch = EffectsPanel.pitchToProgress(8);
		temp.settings.speed = EffectsPanel.speedToProgress(3);
		temp.settings.frameBuffer = 2500;
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 53
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 53;
		temp.name = context.getResources().getString(R.string.effect53);
		temp.settings.pitch = EffectsPanel.pitchToProgress(3);
		temp.settings.speed = EffectsPanel.speedToProgress(-5);
		temp.settings.frameBuffer = 36;
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 54
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 54;
		temp.name = context.getResources().getString(R.string.effect54);
		temp.settings.pitch = EffectsPanel.pitchToProgress(2);
		temp.settings.speed = EffectsPanel.speedToProgress(-5);
		temp.settings.frameBuffer = 400;
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 55
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 55;
		temp.name = context.getResources().getString(R.string.effect55);
		temp.settings.pitch = EffectsPanel.pitchToProgress(5);
		temp.settings.speed = EffectsPanel.speedToProgress(-20);
		temp.settings.frameBuffer = 240;
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 56
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 56;
		temp.name = context.getResources().getString(R.string.effect56);
		temp.settings.pitch = EffectsPanel.pitchToProgress(10);
		temp.settings.speed = EffectsPanel.speedToProgress(-10);
		temp.settings.frameBuffer = 200;
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 57
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 57;
		temp.name = context.getResources().getString(R.string.effect57);
		temp.settings.pitch = EffectsPanel.pitchToProgress(15);
		temp.settings.speed = EffectsPanel.speedToProgress(-13);
		temp.settings.frameBuffer = 200;
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 58
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 58;
		temp.name = context.getResources().getString(R.string.effect58);
		temp.settings.pitch = EffectsPanel.pitchToProgress(15);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 59
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 59;
		temp.name = context.getResources().getString(R.string.effect59);
		temp.settings.pitch = EffectsPanel.pitchToProgress(10);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 60
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 60;
		temp.name = context.getResources().getString(R.string.effect60);
		temp.settings.speed = EffectsPanel.speedToProgress(-20);
		temp.settings.frameBuffer = 220;
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 61
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 61;
		temp.name = context.getResources().getString(R.string.effect61);
		temp.settings.pitch = EffectsPanel.pitchToProgress(-5);
		temp.settings.speed = EffectsPanel.speedToProgress(-12);
		temp.settings.frameBuffer = 505;
		temp.settings.echo = 68;
		temp.settings.echoDepth = EffectsPanel.echoToProgress(0.6f);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 62
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 62;
		temp.name = context.getResources().getString(R.string.effect62);
		temp.settings.pitch = EffectsPanel.pitchToProgress(3);
		temp.settings.speed = EffectsPanel.speedToProgress(-20);
		temp.settings.frameBuffer = 200;
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 63
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 63;
		temp.name = context.getResources().getString(R.string.effect63);
		temp.settings.pitch = EffectsPanel.pitchToProgress(2);
		temp.settings.speed = EffectsPanel.speedToProgress(8);
		temp.settings.frameBuffer = 2400;
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 64
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 64;
		temp.name = context.getResources().getString(R.string.effect64);
		temp.settings.pitch = EffectsPanel.pitchToProgress(15);
		temp.settings.speed = EffectsPanel.speedToProgress(-20);
		temp.settings.frameBuffer = 300;
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 65
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 65;
		temp.name = context.getResources().getString(R.string.effect65);
		temp.settings.pitch = EffectsPanel.pitchToProgress(3);
		temp.settings.speed = EffectsPanel.speedToProgress(-5);
		temp.settings.frameBuffer = 500;
		temp.settings.echo = 19;
		temp.settings.echoDepth = EffectsPanel.echoToProgress(0.5f);
		temp.settings.chorusModulation = EffectsPanel.chorusModulationToProgress(527);
		temp.settings.chorusVoices = EffectsPanel.chorusVoicesToProgress(5);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 66
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 66;
		temp.name = context.getResources().getString(R.string.effect66);
		temp.settings.alienwahFreq = EffectsPanel.alienwahFreqToProgress(20f);
		temp.settings.alienwahDepth = EffectsPanel.alienwahDepthToProgress(0);
		// alienwahDelay goes through alienwahDelayValue, while alienwahFreq and alienwahDepth go
		// through their ...ToProgress helpers.
		temp.settings.alienwahDelay = EffectsPanel.alienwahDelayValue(0);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 67
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 67;
		temp.name = context.getResources().getString(R.string.effect67);
		temp.settings.alienwahFreq = EffectsPanel.alienwahFreqToProgress(6.1f);
		temp.settings.alienwahDepth = EffectsPanel.alienwahDepthToProgress(0.8f);
		temp.settings.alienwahDelay = EffectsPanel.alienwahDelayValue(105);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 68
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 68;
		temp.name = context.getResources().getString(R.string.effect68);
		temp.settings.alienwahFreq = EffectsPanel.alienwahFreqToProgress(0.4f);
		temp.settings.alienwahDepth = EffectsPanel.alienwahDepthToProgress(1f);
		temp.settings.alienwahDelay = EffectsPanel.alienwahDelayValue(19);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 69
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 69;
		temp.name = context.getResources().getString(R.string.effect69);
		temp.settings.alienwahFreq = EffectsPanel.alienwahFreqToProgress(17.5f);
		temp.settings.alienwahDepth = EffectsPanel.alienwahDepthToProgress(0.8f);
		temp.settings.alienwahDelay = EffectsPanel.alienwahDelayValue(18);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 70
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 70;
		temp.name = context.getResources().getString(R.string.effect70);
		temp.settings.pitch = EffectsPanel.pitchToProgress(2);
		temp.settings.speed = EffectsPanel.speedToProgress(-12);
		temp.settings.frameBuffer = 50;
		temp.settings.alienwahFreq = EffectsPanel.alienwahFreqToProgress(5.6f);
		temp.settings.alienwahDepth = EffectsPanel.alienwahDepthToProgress(0.9f);
		temp.settings.alienwahDelay = EffectsPanel.alienwahDelayValue(150);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 71
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 71;
		temp.name = context.getResources().getString(R.string.effect71);
		temp.settings.pitch = EffectsPanel.pitchToProgress(-3);
		temp.settings.alienwahFreq = EffectsPanel.alienwahFreqToProgress(20f);
		temp.settings.alienwahDepth = EffectsPanel.alienwahDepthToProgress(0.9f);
		temp.settings.alienwahDelay = EffectsPanel.alienwahDelayValue(150);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 72
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 72;
		temp.name = context.getResources().getString(R.string.effect72);
		temp.settings.pitch = EffectsPanel.pitchToProgress(5);
		temp.settings.alienwahFreq = EffectsPanel.alienwahFreqToProgress(5.3f);
		temp.settings.alienwahDepth = EffectsPanel.alienwahDepthToProgress(0.9f);
		temp.settings.alienwahDelay = EffectsPanel.alienwahDelayValue(15);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 73
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 73;
		temp.name = context.getResources().getString(R.string.effect73);
		temp.settings.alienwahFreq = EffectsPanel.alienwahFreqToProgress(3.4f);
		temp.settings.alienwahDepth = EffectsPanel.alienwahDepthToProgress(0.9f);
		temp.settings.alienwahDelay = EffectsPanel.alienwahDelayValue(70);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 74
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 74;
		temp.name = context.getResources().getString(R.string.effect74);
		temp.settings.pitch = EffectsPanel.pitchToProgress(7);
		temp.settings.alienwahFreq = EffectsPanel.alienwahFreqToProgress(2.5f);
		temp.settings.alienwahDepth = EffectsPanel.alienwahDepthToProgress(0.8f);
		temp.settings.alienwahDelay = EffectsPanel.alienwahDelayValue(32);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// 75
		temp = VoiceEffectManager.createDefaultEffect();
		temp.id = 75;
		temp.name = context.getResources().getString(R.string.effect75);
		temp.settings.pitch = EffectsPanel.pitchToProgress(1);
		temp.settings.alienwahFreq = EffectsPanel.alienwahFreqToProgress(8.8f);
		temp.settings.alienwahDepth = EffectsPanel.alienwahDepthToProgress(0.8f);
		temp.settings.alienwahDelay = EffectsPanel.alienwahDelayValue(63);
		temp.fromUser = false;
		EffectList.addEffect(temp);
		// Guardar efectos
		AppState.serializedEffects = VoiceEffectManager.serializeEffects();
		PrefsUtils.saveAllPrefs();
	}
	
}
