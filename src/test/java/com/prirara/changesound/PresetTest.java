/*
 * Robolectric tests of voice conversion on the main screen. Each test writes a two-second 440 Hz
 * tone as recorder.wav, deletes any earlier converted WAV and opens the main screen with its
 * preset grid. A tap starts a conversion that runs while main.busy is true; awaitConversion polls
 * until busy clears. The tests then measure the converted WAV's length and frequency and the MP3's
 * duration against the tempo and pitch expected. The shadow media player plays a path only after
 * register has given it a duration.
 */
package com.prirara.changesound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.SeekBar;

import com.prirara.changesound.dialog.OptionDialog;
import com.prirara.changesound.model.OptionItem;
import com.prirara.changesound.util.StoragePaths;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Jobs 3 and 4: presets and the custom sliders convert the recording for real. */
@RunWith(RobolectricTestRunner.class)
public class PresetTest {

	/**
	 * Length of the test tone; every expected output length is derived from it.
	 */
	static final double SECONDS = 2;

	MainActivity main;
	GridView grid;
	File changedWav = new File(StoragePaths.tempDir, "recorder_change.wav");

	@Before
	public void setUp() throws Exception {
		Sounds.writeToneWav(new File(StoragePaths.tempDir, "recorder.wav"), 440, SECONDS);
		// Deleting the old output ensures that whatever is read later was produced by this test.
		changedWav.delete();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		grid = (GridView) main.findViewById(R.id.gv_soundmodel);
	}

	void tap(int position) {
		// Clicks the grid cell at position as a tap would, with no child view.
		grid.performItemClick(null, position, position);
	}

	void awaitConversion() throws InterruptedException {
		// Polls up to 300 times, 50 ms apart, draining the main looper so the conversion's
		// completion runs; the test fails if busy is still set after that.
		for (int i = 0; i < 300 && main.busy; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(main.busy);
	}

	static void register(String name) {
		// Gives the file a 1000 ms duration and no preparation delay, so the shadow player can
		// play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StoragePaths.tempDir + name),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	void assertPlays(String name) {
		shadowOf(Looper.getMainLooper()).idle();
		// The player must have the named file as its source and must be playing.
		assertEquals(DataSource.toDataSource(StoragePaths.tempDir + name), shadowOf(main.player).getDataSource());
		assertTrue(main.player.isPlaying());
	}

	@Test
	public void presetConvertsWithItsTempoAndPitchThenReplays() throws Exception {
		OptionItem minion = (OptionItem) grid.getAdapter().getItem(9);
		tap(9);
		awaitConversion();

		short[] changed = Sounds.readWav(changedWav);
		// Tempo is a percent change, so a tempo of 50 turns 2 s into 2 / 1.5 ≈ 1.33 s; pitch is in
		// semitones, so 12 doubles 440 Hz to 880 Hz.
		assertEquals(SECONDS / (1 + minion.getTempo() / 100), changed.length / (double) Sounds.RATE, 0.05);
		assertEquals(440 * Math.pow(2, minion.getPitch() / 12), Sounds.frequency(changed), 15);
		File mp3 = new File(StoragePaths.tempDir, "recorder_change.mp3");
		// The MP3 encoded from the WAV must last as long as the WAV, within 0.1 s.
		assertEquals(changed.length / (double) Sounds.RATE, Sounds.mp3Seconds(mp3), 0.1);
		assertEquals(main.getString(R.string.change_succeed), ShadowToast.getTextOfLatestToast());
		assertTrue(minion.isSelected());
		assertFalse(((OptionItem) grid.getAdapter().getItem(1)).isSelected());

		// Backdating the output and finding the time unchanged afterwards, with busy never set,
		// shows that a second tap on the same preset replays the existing MP3 without converting
		// again.
		long made = changedWav.lastModified();
		changedWav.setLastModified(made - 10000);
		register("recorder_change.mp3");
		tap(9);
		assertFalse(main.busy);
		assertPlays("recorder_change.mp3");
		assertEquals(made - 10000, changedWav.lastModified());

		// Cell 1 plays the recording's own MP3 rather than a converted file.
		register("recorder.mp3");
		tap(1);
		assertPlays("recorder.mp3");
	}

	@Test
	public void customSlidersConvertThenOpenSaveOptions() throws Exception {
		// Cell 0 opens the custom dialog, where sharing before saving only shows the save hint.
		tap(0);
		assertTrue(main.soundDialogOpen);
		main.soundDialog.findViewById(R.id.tv_share).performClick();
		assertEquals(main.getString(R.string.please_save_tips), ShadowToast.getTextOfLatestToast());

		((SeekBar) main.soundDialog.findViewById(R.id.sb_rate)).setProgress(60);
		((SeekBar) main.soundDialog.findViewById(R.id.sb_tempo)).setProgress(100);
		((SeekBar) main.soundDialog.findViewById(R.id.sb_pitch)).setProgress(38);
		// With these slider positions the expected output is 2 / (1.5 × 1.1) ≈ 1.21 s at 440 × 1.1
		// / 2 = 242 Hz: the rate factor 1.1 changes both length and pitch, the tempo factor 1.5
		// changes only length, and the pitch setting lowers by an octave.
		main.soundDialog.findViewById(R.id.tv_save).performClick();
		awaitConversion();

		short[] changed = Sounds.readWav(changedWav);
		assertEquals(SECONDS / (1.5 * 1.1), changed.length / (double) Sounds.RATE, 0.05);
		assertEquals(440 * 1.1 / 2, Sounds.frequency(changed), 15);
		File custom = new File(StoragePaths.tempDir, "recorder_custom_change.mp3");
		assertEquals(changed.length / (double) Sounds.RATE, Sounds.mp3Seconds(custom), 0.1);
		// After a custom conversion the save options dialog opens, and share then sends the custom
		// MP3 through a chooser.
		assertTrue(ShadowDialog.getLatestDialog() instanceof OptionDialog);

		main.soundDialog.findViewById(R.id.tv_share).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(custom), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// Idling lets the dismiss callback run before the flag is checked.
		main.soundDialog.dismiss();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(main.soundDialogOpen);
	}

	@Test
	public void tapsAndSaveWhileConvertingOnlyToast() throws Exception {
		// The second tap lands while the first conversion is still running: it only shows the busy
		// toast and leaves the selection at 2. Save likewise only shows the toast and opens no
		// dialog.
		tap(2);
		tap(3);
		assertEquals(main.getString(R.string.changing), ShadowToast.getTextOfLatestToast());
		assertEquals(2, main.selectedPosition);
		int dialogs = ShadowDialog.getShownDialogs().size();
		main.findViewById(R.id.tv_save).performClick();
		assertEquals(main.getString(R.string.changing), ShadowToast.getTextOfLatestToast());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		// Waiting for the first conversion keeps its worker from running on into the next test.
		awaitConversion();
	}
}
