/*
 * Shows a list screen with the activity_list title and starts LoadSoundsRunnable on a background
 * thread. The activity owns a MediaPlayer, which onDestroy releases after stopping the adapter's
 * progress timer.
 */
package com.prirara.changesound;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ListView;

import com.prirara.changesound.base.BaseActivity;
import com.prirara.changesound.util.BannerUtil;

import java.util.ArrayList;

public class SoundListActivity extends BaseActivity {

	MediaPlayer mediaPlayer;
	ListView listView;

	ArrayList sounds = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		BannerUtil.setTitle(this, R.string.activity_list);

		listView = (ListView) findViewById(R.id.lv_sound);
		// The loader thread starts before mediaPlayer is assigned at the end of onCreate.
		new Thread(new LoadSoundsRunnable(this)).start();

		mediaPlayer = new MediaPlayer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The progress timer reads the player, so it stops before the player is released.
		SoundListAdapter adapter = (SoundListAdapter) listView.getAdapter();
		// The null checks cover an adapter that is not set yet and a timer that was never started.
		if (adapter != null && adapter.progressTimer != null) {
			adapter.progressTimer.cancel();
		}
		mediaPlayer.release();
	}
}
