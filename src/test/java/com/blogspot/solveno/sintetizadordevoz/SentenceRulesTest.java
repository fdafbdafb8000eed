/*
 * Tests how TtsController splits text into sentences and finds the sentence that holds a cursor.
 * Both rules work through the static TtsController.sentenceStarts: computeSentenceStarts fills it
 * and findSentenceIndex reads it, so the split must run before any lookup. The second test drives
 * the TTS tab through its play and paste buttons. It then checks what the shadowed speech engine
 * was asked to speak, in order.
 */
package com.blogspot.solveno.sintetizadordevoz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the TTS tab's reading rests on: where sentences start, which one holds the cursor. */
@RunWith(RobolectricTestRunner.class)
public class SentenceRulesTest {

	/**
	 * Runs the split and returns the shared static list, so each call replaces whatever the
	 * previous call left there.
	 */
	private static List<?> starts(String text) {
		TtsController.computeSentenceStarts(text);
		return TtsController.sentenceStarts;
	}

	@Test
	public void sentencesStartAfterEachPeriodAndAtEachParagraph() {
		AppRun.start();
		assertEquals(Arrays.asList(0, 4), starts("Uno. Dos."));
		// After "Hi." the next sentence starts at the space, index 3. The newline at 7 stays with
		// " Yo." and "Ok" starts at 8.
		assertEquals(Arrays.asList(0, 3, 8), starts("Hi. Yo.\nOk"));
		// A newline straight after a period ends that sentence at 4. The second newline, at index
		// 5, makes a one-character sentence before "Dos." at 6.
		assertEquals(Arrays.asList(0, 5, 6), starts("Uno.\n\nDos."));
		assertEquals(Arrays.asList(0), starts("Sin punto"));
		// With no text there are no starts, and so the lookup below gives -1.
		assertEquals(Arrays.asList(), starts(""));
		assertEquals(-1, TtsController.findSentenceIndex(0));

		starts("Uno. Dos. Tres.");
		// Starts are 0, 4 and 9. A cursor on a start belongs to that sentence, one before it
		// belongs to the previous one, and a cursor past the end (15, 99) falls to the last
		// sentence.
		int[][] cursorToSentence = {{0, 0}, {3, 0}, {4, 1}, {8, 1}, {9, 2}, {15, 2}, {99, 2}};
		for (int[] pair : cursorToSentence) {
			assertEquals("cursor " + pair[0], pair[1], TtsController.findSentenceIndex(pair[0]));
		}
	}

	@Test
	public void readingCoversTheTextAndStartsAtTheCursor() {
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Filled before the app starts so the paste button later has " Tres." to insert.
		clipboard.setPrimaryClip(ClipData.newPlainText("text", " Tres."));
		TabsActivity tabs = AppRun.openTabs(AppRun.start(), R.id.ttsBtn);
		EditText editor = (EditText) tabs.findViewById(R.id.ttsEditText);

		// From the start, the sentences read make up the whole text.
		editor.setText("Hi. Yo.\nOk. Bye");
		tabs.findViewById(R.id.ttsPlayImageView).performClick();
		AppRun.idle(100);
		// The text splits at 0, 3, 8 and 11, and the spoken pieces joined give back every
		// character.
		List<String> spoken = shadowOf(TtsController.tts).getSpokenTextList();
		assertEquals(Arrays.asList("Hi.", " Yo.\n", "Ok.", " Bye"), spoken);

		// Pasting at the end leaves the cursor after the paste, so play reads the pasted sentence.
		editor.setText("Uno. Dos.");
		// Index 9 is the end of "Uno. Dos.", so the paste lands there.
		editor.setSelection(9);
		tabs.findViewById(R.id.ttsPasteImageView).performClick();
		assertEquals("Uno. Dos. Tres.", editor.getText().toString());
		// 9 + 6 characters of " Tres." = 15, and the first test shows cursor 15 maps to sentence
		// 2.
		assertEquals(15, editor.getSelectionStart());
		tabs.findViewById(R.id.ttsPlayImageView).performClick();
		assertEquals(" Tres.", shadowOf(TtsController.tts).getLastSpokenText());
	}
}
