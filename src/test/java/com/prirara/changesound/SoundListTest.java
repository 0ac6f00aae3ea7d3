/*
 * Checks the saved sounds list against four files placed in the sound folder before each test: it
 * lists only the MP3s, newest first, and its rows play, delete, share and set a sound as the
 * alarm. setUp clears the folder, writes the files with set modification times and playback
 * lengths, then reaches the list through the main screen's list button. It polls until the adapter
 * shows up, and the tests then drive the main looper's clock by hand. Each check builds a new row
 * view, because a click changes adapter state that a row built earlier no longer shows.
 */
package com.prirara.changesound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirara.changesound.dialog.ConfirmDialog;
import com.prirara.changesound.util.StoragePaths;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Job 8: the saved sounds list lists, plays, shares, sets as and deletes. */
@RunWith(RobolectricTestRunner.class)
public class SoundListTest {

	/**
	 * A fixed clock so that file dates and the expected date text agree; the files lie zero, one
	 * and two hours (3600000 and 7200000 ms) before it.
	 */
	static final long NOW = 1700000000000L;

	ActivityController<SoundListActivity> controller;
	SoundListActivity list;
	SoundListAdapter adapter;
	File oldest = new File(StoragePaths.soundDir, "oldest.mp3");
	/**
	 * The second dot makes this the case where the shown name stops at the first dot, so the row
	 * reads "middle".
	 */
	File middle = new File(StoragePaths.soundDir, "middle.take.mp3");
	File newest = new File(StoragePaths.soundDir, "newest.mp3");

	/**
	 * Writes the file's own name as its bytes and sets its modification time, which drives the
	 * sort order. It registers the duration under both the absolute path and the file URI, so the
	 * player reports the length whichever form the list hands it. The zero is the preparation
	 * delay, so a prepare finishes at once.
	 */
	static void write(File file, long modified, int durationMs) throws Exception {
		Files.write(file.toPath(), file.getName().getBytes());
		file.setLastModified(modified);
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(durationMs, 0);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), info);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(file).toString()), info);
	}

	@Before
	public void setUp() throws Exception {
		File dir = new File(StoragePaths.soundDir);
		dir.mkdirs();
		for (File file : dir.listFiles()) {
			file.delete();
		}
		write(oldest, NOW - 7200000, 5000);
		write(middle, NOW - 3600000, 65000);
		write(newest, NOW, 10000);
		// This WAV is the newest file of all, yet the list must leave it out, so the count stays
		// at 3.
		write(new File(dir, "raw.wav"), NOW + 1000, 1000);

		LegacyMediaStore.register();
		// Going through the main screen's button makes the list start from the intent the app
		// itself builds.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.banner_list).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		controller = Robolectric.buildActivity(SoundListActivity.class, open).setup();
		list = controller.get();
		// The adapter arrives only after work that the sleep lets run off the main thread, and
		// idle(0) runs what it posts back. The loop gives up after 100 tries of 50 ms, about five
		// seconds.
		for (int i = 0; i < 100 && list.listView.getAdapter() == null; i++) {
			Thread.sleep(50);
			idle(0);
		}
		adapter = (SoundListAdapter) list.listView.getAdapter();
	}

	/**
	 * Advances the paused main looper's fake clock and runs each task that falls due, which
	 * includes player completion and timed UI updates.
	 */
	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	View row(int position) {
		return adapter.getView(position, null, list.listView);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsMp3sNewestFirstWithNumberNameDateAndDuration() {
		assertEquals(list.getString(R.string.activity_list), text(list.getWindow().getDecorView(), R.id.banner_title));
		assertEquals(3, adapter.getCount());
		String[] names = { "newest", "middle", "oldest" };
		long[] dates = { NOW, NOW - 3600000, NOW - 7200000 };
		// Minutes, then seconds padded to two digits, each followed by a unit character: 10000 ms
		// reads 0 and 10, and 65000 ms reads 1 and 05.
		String[] durations = { "0\u520610\u79d2", "1\u520605\u79d2", "0\u520605\u79d2" };
		for (int i = 0; i < 3; i++) {
			View row = row(i);
			assertEquals(String.valueOf(i + 1), text(row, R.id.tv_index));
			assertEquals(names[i], text(row, R.id.tv_name));
			// Built with the same pattern in the default time zone, so the check holds wherever
			// the test runs.
			assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(dates[i])), text(row, R.id.tv_date));
			assertEquals(durations[i], text(row, R.id.tv_time));
		}
		list.findViewById(R.id.banner_left).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void tappingRowPlaysWithProgressThenCollapsesAndStops() throws Exception {
		row(0).performClick();
		idle(0);
		assertTrue(list.mediaPlayer.isPlaying());
		View row = row(0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.ll_expand).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.progressView).getVisibility());
		assertEquals(R.drawable.icon_playing, shadowOf(((ImageView) row.findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId());
		// Three seconds of the fake clock plus a real wait for the progress update to run; 3000 of
		// a 10000 ms clip is 30, allowing plus or minus 2.
		idle(3000);
		Thread.sleep(1300);
		idle(0);
		assertEquals(30, adapter.progress, 2);

		// Pressing play while playing starts over near zero. The 11 seconds that follow then
		// outlast the 10 second clip, so playback completes and the icon goes back to play.
		row(0).findViewById(R.id.iv_play).performClick();
		idle(0);
		assertTrue(list.mediaPlayer.getCurrentPosition() < 1000);
		idle(11000);
		assertFalse(adapter.playing);
		assertEquals(R.drawable.icon_play, shadowOf(((ImageView) row(0).findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId());

		// Playback starts again first, so that collapsing the row is shown to stop a player that
		// is actually running.
		row(0).findViewById(R.id.iv_play).performClick();
		idle(0);
		row(0).performClick();
		assertFalse(list.mediaPlayer.isPlaying());
		assertEquals(View.GONE, row(0).findViewById(R.id.ll_expand).getVisibility());
	}

	@Test
	public void leavingTheListReleasesThePlayer() {
		row(0).performClick();
		idle(0);
		controller.pause().stop().destroy();
		// END is the state a released player reaches, so leaving the screen must release it and
		// not just pause it.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(list.mediaPlayer).getState());
	}

	@Test
	public void deleteAsksThenRemovesFileAndRow() {
		// Row 1 is "middle", and removing it moves "oldest" up into row 1.
		row(1).findViewById(R.id.tv_delete).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(confirm instanceof ConfirmDialog);
		assertEquals(list.getString(R.string.delete_tips), text(confirm.getWindow().getDecorView(), R.id.tv_message));
		confirm.findViewById(R.id.btn_cancel).performClick();
		// Cancelling must leave both the file and the row in place.
		idle(1000);
		assertTrue(middle.exists());
		assertEquals(3, adapter.getCount());

		row(1).findViewById(R.id.tv_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		idle(1000);
		assertFalse(middle.exists());
		assertEquals(2, adapter.getCount());
		assertEquals("oldest", text(row(1), R.id.tv_name));
	}

	@Test
	public void rowActionsShareAndSetAsAlarm() throws Exception {
		row(2).findViewById(R.id.tv_share).performClick();
		// The share click starts a chooser, and the send intent sits inside it as its
		// EXTRA_INTENT.
		Intent send = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(oldest), send.getParcelableExtra(Intent.EXTRA_STREAM));

		row(2).findViewById(R.id.tv_alarm).performClick();
		// Setting the alarm reports through a message that the save tests also wait on, so success
		// is read from that message.
		assertEquals(list.getString(R.string.save_alarm_succeed), SaveTest.awaitMessage());
		Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(list, RingtoneManager.TYPE_ALARM);
		Cursor entry = list.getContentResolver().query(alarm, null, null, null, null);
		assertTrue(entry.moveToFirst());
		// The system's default alarm URI must point at a media entry for this exact file, flagged
		// as an alarm.
		assertEquals(oldest.getAbsolutePath(), entry.getString(entry.getColumnIndex(MediaStore.MediaColumns.DATA)));
		assertEquals(1, entry.getInt(entry.getColumnIndex(MediaStore.Audio.AudioColumns.IS_ALARM)));
		entry.close();
	}
}
