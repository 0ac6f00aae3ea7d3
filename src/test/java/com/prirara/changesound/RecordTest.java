/*
 * Robolectric tests of the record button and the Back key on the main screen. setUp deletes
 * earlier takes, feeds the shadow microphone a 440 Hz tone, registers the WAV with the shadow
 * player and opens the screen. The tests send raw touch events to the button and advance the main
 * looper's clock with idle. They check that a long enough hold records and encodes, that short,
 * cancelled or moved presses record nothing, and that Back must be pressed twice within three
 * seconds to exit.
 */
package com.prirara.changesound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirara.changesound.util.StoragePaths;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Jobs 2 and 7: holding the record button records a WAV and its MP3; Back twice exits. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

	MainActivity main;
	ImageView button;
	File wav = new File(StoragePaths.tempDir, "recorder.wav");
	File mp3 = new File(StoragePaths.tempDir, "recorder.mp3");

	@Before
	public void setUp() {
		wav.delete();
		mp3.delete();
		// Every sample the recorder reads comes from this tone, so the file can be compared sample
		// by sample.
		ShadowAudioRecord.setSource(new Sounds.ToneSource(440));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		button = (ImageView) main.findViewById(R.id.iv_record);
	}

	void touch(int action, float x) {
		// Builds a single-pointer event at x and y=10, stamped with the current uptime.
		button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0));
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void holdingRecordsToneThenReleaseEncodesMp3() throws Exception {
		TextView timer = (TextView) main.findViewById(R.id.tv_recorder_time);
		touch(MotionEvent.ACTION_DOWN, 10);
		// Recording has begun after 600 ms of holding, while the short-press test shows that 500
		// ms starts nothing; the timer reads 00:00 here and 00:01 one second later.
		idle(600);
		assertTrue(main.recording);
		assertEquals("00:00", timer.getText().toString());
		idle(1000);
		assertEquals("00:01", timer.getText().toString());
		// The real sleep lets the recording thread write samples, since idle only advances the
		// looper's clock.
		Thread.sleep(500);
		touch(MotionEvent.ACTION_UP, 10);
		idle(0);

		assertFalse(main.recording);
		short[] samples = Sounds.readWav(wav);
		// More than a fifth of a second of samples must exist, and each must equal the tone at its
		// index, so no sample was dropped or changed.
		assertTrue(samples.length > Sounds.RATE / 5);
		for (int i = 0; i < samples.length; i++) {
			assertEquals(Sounds.tone(440, i), samples[i]);
		}
		// The MP3 appears after release, so the test waits for the file before comparing its
		// length with the WAV's.
		Sounds.awaitFile(mp3);
		assertEquals(samples.length / (double) Sounds.RATE, Sounds.mp3Seconds(mp3), 0.1);
		// After release the take plays, the preset panel shows and the button turns to the retry
		// image.
		assertTrue(main.player.isPlaying());
		assertEquals(View.VISIBLE, main.soundModelLayout.getVisibility());
		assertEquals(R.drawable.record_retry, shadowOf(button.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void shortPressMoveOrCancelRecordsNothing() {
		// A 500 ms hold followed by release is too short to start recording.
		touch(MotionEvent.ACTION_DOWN, 10);
		idle(500);
		touch(MotionEvent.ACTION_UP, 10);
		idle(1000);

		touch(MotionEvent.ACTION_DOWN, 10);
		idle(100);
		// Cancel ends the press before recording starts.
		touch(MotionEvent.ACTION_CANCEL, 10);
		idle(1000);

		touch(MotionEvent.ACTION_DOWN, 10);
		idle(100);
		// A move of 6 pixels also ends the press: the second of holding that follows passes the
		// start delay, yet nothing is recorded.
		touch(MotionEvent.ACTION_MOVE, 16);
		idle(1000);
		touch(MotionEvent.ACTION_UP, 16);
		idle(0);

		assertFalse(main.recording);
		assertFalse(wav.exists());
		assertEquals(View.GONE, main.soundModelLayout.getVisibility());
	}

	/** The screen reads the wall clock, so the test waits out the 3 s for real. */
	@Test
	public void secondBackWithinThreeSecondsExits() throws Exception {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(main.getString(R.string.app_back_tips), ShadowToast.getTextOfLatestToast());
		// After 3.1 s the next press counts as a first press again and toasts; the third press
		// follows at once and finishes the screen.
		Thread.sleep(3100);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(main.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing());
	}
}
