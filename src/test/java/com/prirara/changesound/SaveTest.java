/*
 * Robolectric tests of the save options on the main screen. setUp writes recorder.mp3 and
 * recorder_change.mp3 with distinct known bytes, so every copy can be traced to its source,
 * installs LegacyMediaStore and opens the screen. choose taps Save and then one option. Results
 * arrive from a worker thread as a MessageDialog, which awaitMessage polls for. The tests cover
 * setting a ringtone, saving under a name and then sharing, a missing source, and an empty name or
 * a cancelled input.
 */
package com.prirara.changesound;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.prirara.changesound.dialog.InputDialog;
import com.prirara.changesound.dialog.MessageDialog;
import com.prirara.changesound.util.StoragePaths;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 and 6: save options, set as ringtone, save under a name, share the saved sound. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {

	MainActivity main;
	/**
	 * The two byte contents tell which take was copied: the plain recording or the converted one.
	 */
	byte[] original = "original take".getBytes();
	byte[] converted = "converted take".getBytes();

	@Before
	public void setUp() throws Exception {
		new File(StoragePaths.tempDir).mkdirs();
		Files.write(new File(StoragePaths.tempDir, "recorder.mp3").toPath(), original);
		Files.write(new File(StoragePaths.tempDir, "recorder_change.mp3").toPath(), converted);
		// Puts this provider in the media store's place for the test, so that rows can carry their
		// file path.
		LegacyMediaStore.register();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Save, then the option with that id, as the user taps them. */
	Dialog choose(int option) {
		main.findViewById(R.id.tv_save).performClick();
		// The latest dialog here is the save options dialog opened by Save; the one returned
		// afterwards is whatever the option opened, if anything.
		ShadowDialog.getLatestDialog().findViewById(option).performClick();
		idle();
		return ShadowDialog.getLatestDialog();
	}

	/** Waits for a worker thread's result dialog; its message text. */
	static String awaitMessage() throws InterruptedException {
		// Polls up to 100 times, 50 ms apart, idling the looper so the posted result dialog can
		// show, then reads its message.
		for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof MessageDialog); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
	}

	void enterName(Dialog input, String name, int button) {
		((EditText) input.findViewById(R.id.et_input_filename)).setText(name);
		input.findViewById(button).performClick();
		idle();
	}

	@Test
	public void setAsRingtoneCopiesEntersAndMakesItDefault() throws Exception {
		// The copy checked below holds the original bytes, so here it is recorder.mp3 that gets
		// copied.
		choose(R.id.tv_save_ring);
		assertEquals(main.getString(R.string.save_ring_succeed), awaitMessage());

		// Copies are named ring_ followed by digits, and exactly one must exist.
		File[] copies = new File(StoragePaths.tempDir).listFiles((dir, name) -> name.matches("ring_\\d+\\.mp3"));
		assertEquals(1, copies.length);
		assertArrayEquals(original, Files.readAllBytes(copies[0].toPath()));
		// The default ringtone URI must lead to a store row whose _data is the copy's path and
		// whose is_ringtone is 1.
		Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE);
		Cursor row = main.getContentResolver().query(ringtone, null, null, null, null);
		assertTrue(row.moveToFirst());
		assertEquals(copies[0].getAbsolutePath(), row.getString(row.getColumnIndex(MediaStore.MediaColumns.DATA)));
		assertEquals(1, row.getInt(row.getColumnIndex(MediaStore.Audio.AudioColumns.IS_RINGTONE)));
		row.close();
	}

	@Test
	public void saveOnlyCopiesUnderTheNameThenShareSendsIt() throws Exception {
		main.findViewById(R.id.tv_share).performClick();
		assertEquals(main.getString(R.string.please_save_tips), ShadowToast.getTextOfLatestToast());

		// Selecting position 3 makes the save copy the converted take, as the bytes checked below
		// show.
		main.selectedPosition = 3;
		Dialog input = choose(R.id.tv_only_save);
		assertTrue(input instanceof InputDialog);
		enterName(input, "hello", R.id.btn_ok);
		assertEquals(main.getString(R.string.save_succeed), awaitMessage());
		File saved = new File(StoragePaths.soundDir, "hello.mp3");
		assertArrayEquals(converted, Files.readAllBytes(saved.toPath()));

		// Share was refused before the save; now it sends the saved file as audio.
		main.findViewById(R.id.tv_share).performClick();
		Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("audio/*", send.getType());
		assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/** With no take to copy, neither set as nor save says it succeeded. */
	@Test
	public void failedCopyShowsNoResult() throws Exception {
		// Without recorder.mp3 the copy cannot happen; the short sleeps give any worker time to
		// post, and no result dialog may appear.
		new File(StoragePaths.tempDir, "recorder.mp3").delete();
		choose(R.id.tv_save_ring);
		Thread.sleep(200);
		idle();
		assertFalse(ShadowDialog.getLatestDialog() instanceof MessageDialog);
		enterName(choose(R.id.tv_only_save), "lost", R.id.btn_ok);
		Thread.sleep(200);
		idle();
		assertFalse(new File(StoragePaths.soundDir, "lost.mp3").exists());
		assertFalse(ShadowDialog.getLatestDialog() instanceof MessageDialog);
	}

	@Test
	public void emptyNameToastsAndCancelDeliversNothing() throws Exception {
		// An empty name only toasts; Cancel saves nothing even with a name typed, and no file
		// named .mp3 appears.
		enterName(choose(R.id.tv_only_save), "", R.id.btn_ok);
		assertEquals(main.getString(R.string.filename_not_null), ShadowToast.getTextOfLatestToast());
		enterName(choose(R.id.tv_only_save), "kept", R.id.btn_cancel);
		Thread.sleep(200);
		idle();
		assertFalse(new File(StoragePaths.soundDir, ".mp3").exists());
		assertFalse(new File(StoragePaths.soundDir, "kept.mp3").exists());
		assertFalse(ShadowDialog.getLatestDialog() instanceof MessageDialog);
	}
}
