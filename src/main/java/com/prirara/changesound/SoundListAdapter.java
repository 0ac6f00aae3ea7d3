/*
 * Backs the sound list: binds each SoundItem to a recycled row, expands the selected row with its
 * actions and play progress, and hands row taps to listener objects built with this adapter.
 * playSound drives the activity's shared MediaPlayer. setSound applies a file as alarm, ringtone
 * or notification off the UI thread through SaveSoundTask, which then shows ShowResultTask's
 * dialog. selectedPosition, playing and progress are read only in getView, so changes to them show
 * once rows are bound again.
 */
package com.prirara.changesound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.changesound.model.SoundItem;
import com.prirara.changesound.view.RoundProgressView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

final class SoundListAdapter extends BaseAdapter {
	final SoundListActivity activity;

	/**
	 * Holds SoundItem objects; getView casts each element, so any other type fails there.
	 */
	ArrayList items;
	/**
	 * -1 means no row is selected, because positions start at 0 and none can match it.
	 */
	int selectedPosition = -1;
	boolean playing;
	int progress;

	Context context;
	TimerTask progressTask;
	Timer progressTimer;

	public SoundListAdapter(SoundListActivity activity, Context context,
			ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	/**
	 * Stops any current track and resets the player to idle so a new data source can be set,
	 * attaches fresh prepared and completion listeners tied to this adapter, then prepares
	 * synchronously. Any failure, such as an unreadable path, is printed and swallowed, leaving
	 * nothing playing.
	 */
	void playSound(SoundItem sound) {
		try {
			if (activity.mediaPlayer.isPlaying()) {
				activity.mediaPlayer.stop();
			}
			activity.mediaPlayer.reset();
			activity.mediaPlayer.setDataSource(sound.getPath());
			activity.mediaPlayer
					.setOnPreparedListener(new PlayerPreparedListener(this));
			activity.mediaPlayer
					.setOnCompletionListener(new PlayerCompletionListener(this));
			activity.mediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The argument order is the reverse of SaveSoundTask's (path before type); each call starts a
	 * new thread.
	 */
	void setSound(String type, String path) {
		new Thread(new SaveSoundTask(this, path, type)).start();
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		// Holder pattern: child views are looked up once per inflated row and kept in its tag for
		// later recycles.
		SoundItemHolder holder = null;
		if (convertView == null) {
			holder = new SoundItemHolder(this);
			final LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.listview_soundfile_item, parent, false);

			holder.title = (TextView) convertView
					.findViewById(R.id.tv_name);
			holder.shareText = (TextView) convertView
					.findViewById(R.id.tv_share);
			holder.index = (TextView) convertView
					.findViewById(R.id.tv_index);
			holder.date = (TextView) convertView
					.findViewById(R.id.tv_date);
			holder.duration = (TextView) convertView
					.findViewById(R.id.tv_time);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.iv_play);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.ll_expand);
			holder.messageText = (TextView) convertView
					.findViewById(R.id.tv_message);
			holder.ringText = (TextView) convertView
					.findViewById(R.id.tv_ring);
			holder.alarmText = (TextView) convertView
					.findViewById(R.id.tv_alarm);
			holder.deleteText = (TextView) convertView
					.findViewById(R.id.tv_delete);
			holder.progressView = (RoundProgressView) convertView
					.findViewById(R.id.progressView);

			convertView.setTag(holder);
		} else {
			holder = (SoundItemHolder) convertView.getTag();
		}
		final SoundItem sound = (SoundItem) items.get(position);
		holder.index.setText((position + 1) + "");
		holder.title.setText(sound.getName());
		holder.date.setText(sound.getDate());
		// Duration shown as minutes and seconds; hours are not displayed
		long duration = sound.getDuration();
		String durationText;
		if (duration == 0L) {
			durationText = "00:00";
		} else {
			// Rounded up to whole seconds first. Example: 125,400 ms gives 126 s, which is 0 h,
			// 2 min and 6 s. Seconds are zero-padded below 10, so "06".
			duration = (duration + 999L) / 1000L * 1000L;
			int hours = (int) (duration / 3600000L);
			int minutes = (int) ((duration - hours * 3600000L) / 60000L);
			int seconds = (int) ((duration - hours * 3600000L - minutes * 60000L) / 1000L);
			// Minutes are counted after the hours are taken off, so they range from 0 to 59.
			// Example: 3,725,000 ms gives 1 h, 2 min and 5 s, and the text shows only the 2
			// minutes and 05 seconds.
			String minuteText = minutes + "\u5206";
			String secondText = seconds < 10 ? "0" + seconds
					+ "\u79d2" : seconds + "\u79d2";
			durationText = minuteText + secondText;
		}
		holder.duration.setText(durationText);
		// Listeners are rebuilt on each bind because rows are recycled, so every handler acts on
		// the item now shown, not the row's previous one.
		holder.icon.setOnClickListener(new PlayClickListener(this, sound,
				position));
		// Hidden first so a recycled row drops an earlier progress ring; only the selected,
		// playing row shows it again.
		holder.progressView.setVisibility(View.GONE);
		// The selected row swaps its index number for the play icon and expands the action
		// container; every other row shows the number and collapses it.
		if (selectedPosition == position) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.index.setVisibility(View.GONE);
			if (playing) {
				holder.icon.setImageResource(R.drawable.icon_playing);
				holder.progressView.setVisibility(View.VISIBLE);
				holder.progressView.setProgress(progress);
			} else {
				holder.icon.setImageResource(R.drawable.icon_play);
			}
			holder.container.setVisibility(View.VISIBLE);
		} else {
			holder.container.setVisibility(View.GONE);
			holder.icon.setVisibility(View.GONE);
			holder.index.setVisibility(View.VISIBLE);
		}
		holder.shareText.setOnClickListener(new ShareSoundClickListener(this, sound));
		convertView.setOnClickListener(new SoundItemClickListener(this,
				position, sound));
		holder.messageText
				.setOnClickListener(new ShareMessageClickListener(this, sound));
		holder.ringText
				.setOnClickListener(new ShareRingClickListener(this, sound));
		holder.alarmText
				.setOnClickListener(new ShareAlarmClickListener(this, sound));
		holder.deleteText.setOnClickListener(new DeleteClickListener(this,
				sound, position));
		return convertView;
	}
}
