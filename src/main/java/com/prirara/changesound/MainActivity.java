/*
 * Records a WAV into StoragePaths.tempDir, plays it back at once, and offers voice presets in a
 * grid built from the soundmodel.json asset. startRecord and stopRecord are guarded by the
 * recording flag, and stopping also starts ConvertRunnable on a worker thread and reveals the
 * grid. A preset tap copies its tempo, pitch and rate into shared fields and calls startChange,
 * which passes them to an asynchronous ConvertTask and sets busy. While busy is set, grid taps and
 * the save dialog are blocked. Saving goes through OptionDialog to a background save job or a
 * file-name dialog, and sharing needs sharedFilePath to be set first.
 */
package com.prirara.changesound;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirara.changesound.base.BaseActivity;
import com.prirara.changesound.dialog.InputDialog;
import com.prirara.changesound.dialog.OptionDialog;
import com.prirara.changesound.dialog.OptionListener;
import com.prirara.changesound.dialog.SeekBarDialog;
import com.prirara.changesound.model.OptionItem;
import com.prirara.changesound.service.PushMessageService;
import com.prirara.changesound.util.AudioRecorder;
import com.prirara.changesound.util.ChannelUtil;
import com.prirara.changesound.util.ShareUtil;
import com.prirara.changesound.util.StoragePaths;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.message.PushAgent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Recording screen: records a WAV, plays it back, applies voice presets from the grid, and saves
 * or shares the result. All files go through tempDir, which onCreate creates if it is missing.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, OptionListener {

	private GridView soundModelGrid;
	ImageView recordButton;
	TextView recorderTimeView;
	LinearLayout soundModelLayout;

	SeekBarDialog soundDialog;
	AudioRecorder recorder;

	MediaPlayer player;
	float touchDownX;
	float touchDownY;

	/**
	 * These are bare names, and every use here prefixes them with StoragePaths.tempDir. The raw
	 * recording is the conversion source, changedWavName is its target, and the two mp3 names are
	 * what grid taps replay.
	 */
	String recordFileName = "recorder.wav";
	String changedWavName = "recorder_change.wav";
	String changedMp3Name = "recorder_change.mp3";
	String customChangedMp3Name = "recorder_custom_change.mp3";
	String recorderMp3Name = "recorder.mp3";
	String savedFileName;
	String sharedFilePath;

	/**
	 * These are passed to ConvertTask by startChange, and they stay 0 until onItemClick copies a
	 * preset's values in.
	 */
	float tempo = 0;
	float pitch = 0;
	float rate = 0;

	private ArrayList soundModels = new ArrayList();

	/**
	 * This starts at 1, the item onCreate marks selected, so a first tap on index 1 just replays
	 * instead of converting. Index 0 never becomes selected.
	 */
	int selectedPosition = 1;
	boolean soundDialogOpen;
	boolean recording;
	/**
	 * startChange sets this, and while it is true, grid taps and the save button only show a
	 * toast.
	 */
	boolean busy;
	int elapsedSeconds;

	Handler handler = new TimeHandler(this);

	static {
		// This runs once when the class loads, so convertmp3 is bound before any instance exists.
		// If the library is missing, loading the class fails.
		System.loadLibrary("convert");
	}

	public static native void convertmp3(String wavPath, String mp3Path);

	/**
	 * Copies through buffered streams. An existing target is truncated and overwritten, and the
	 * finally block closes the streams even when a read or write throws.
	 */
	public static void copyFile(File from, File to) throws IOException {
		FileInputStream fis = null;
		BufferedInputStream bis = null;

		FileOutputStream fos = null;
		BufferedOutputStream bos = null;

		try {
			fis = new FileInputStream(from);
			bis = new BufferedInputStream(fis);

			fos = new FileOutputStream(to);
			bos = new BufferedOutputStream(fos);

			int size = 5 * 1024;
			byte[] temp = new byte[size];

			int len = -1;
			// read may return fewer bytes than the buffer holds, so only len bytes are written.
			// For example, a 12,000-byte file takes reads of 5120, 5120 and 1760.
			while ((len = bis.read(temp)) != -1) {
				bos.write(temp, 0, len);
			}
			bos.flush();

		} finally {
			if (bis != null) {
				bis.close();
			}

			if (bos != null) {
				bos.close();
			}

			if (fos != null) {
				fos.close();
			}

			if (fis != null) {
				fis.close();
			}
		}
	}

	/**
	 * 开始录音
	 */
	void startRecord() {
		// Calls made while already recording are ignored, so each take sets up the recorder and
		// timer once.
		if (!recording) {
			recording = true;
			elapsedSeconds = 0;
			// Any queued message 3 is dropped before a new one is sent, so a stale message from an
			// earlier take cannot arrive after elapsedSeconds is reset.
			handler.removeMessages(3);
			handler.sendEmptyMessage(3);
			recorder = AudioRecorder.getInstance(false);
			recorder.setOutputFile(StoragePaths.tempDir + recordFileName);
			recorder.prepare();
			recorder.start();
		}
	}

	/**
	 * 停止录音，播放录音并显示变声选项
	 */
	void stopRecord() {
		if (recording) {
			recording = false;
			if (recorder != null) {
				recorder.stop();
				recorder.release();
				// ConvertRunnable runs on its own thread so the raw WAV can start playing without
				// waiting for it.
				new Thread(new ConvertRunnable(this)).start();
				playFile(StoragePaths.tempDir + recordFileName);
				recordButton.setImageResource(R.drawable.record_retry);
				if (soundModelLayout.getVisibility() != View.VISIBLE) {
					soundModelLayout.setVisibility(View.VISIBLE);
					soundModelLayout.startAnimation(AnimationUtils.loadAnimation(
							context, R.anim.grow_from_bottom));
				}
			}
		}
	}

	private boolean backPressed = false;
	private long lastBackPressTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = true;
		// A held key sends repeats, and only the first event counts. Back always returns true, so
		// the default finish never runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			long now = System.currentTimeMillis();
			// Two presses within 3000 ms are needed. A press at 0 shows the toast and one at 2000
			// finishes; a second press at 5000 shows the toast again and restarts the window.
			if (backPressed && now - lastBackPressTime < 3000) {
				finish();
			} else {
				lastBackPressTime = now;
				Toast.makeText(this, R.string.app_back_tips, Toast.LENGTH_SHORT)
						.show();
				backPressed = true;
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void playFile(String filePath) {
		try {
			// reset returns the player to the idle state, which setDataSource requires even if a
			// file was loaded or playing before.
			player.reset();
			player.setDataSource(filePath);

			if (!player.isPlaying()) {
				player.setOnPreparedListener(new PreviewPreparedListener(this));
				player.setOnCompletionListener(new EmptyCompletionListener(this));
				player.prepare();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * type is "message", "ring" or "alarm", handed to the save job on a new thread.
	 */
	private void saveRingtoneInBackground(final String type) {
		Thread thread = new Thread(new SaveRingtoneRunnable(this, type));
		thread.start();
	}

	
	@Override
	public final void onOptionSelected(int which) {
		switch (which) {
		// Each ringtone type starts its own save thread. Only-save first asks for a file name
		// through InputDialog.
		case R.id.tv_save_message:
			saveRingtoneInBackground("message");
			break;
		case R.id.tv_save_ring:
			saveRingtoneInBackground("ring");
			break;
		case R.id.tv_save_alarm:
			saveRingtoneInBackground("alarm");
			break;
		case R.id.tv_only_save:
			new InputDialog(context, new FileNameListener(this)).show();
			break;

		default:
			break;
		}

	}
	
	/**
	 * 开始转换
	 */
	protected final void startChange(boolean isCustom) {
		try {
			// busy is set before the task is built. In this method it is cleared only if setup
			// throws; otherwise it stays true until something outside this method clears it.
			busy = true;
			ConvertTask convertTask = new ConvertTask(this);
			convertTask.setCustomMode(isCustom);
			ConvertParams params = new ConvertParams(convertTask);
			// Each conversion starts from the raw recording, so presets do not stack on earlier
			// output.
			params.sourcePath = StoragePaths.tempDir + recordFileName;
			params.targetPath = StoragePaths.tempDir + changedWavName;
			params.tempo = tempo;
			params.pitch = pitch;
			params.rate = rate;

			Log.e("debug", "tempo=" + tempo);
			Log.e("debug", "pitch=" + pitch);
			Log.e("debug", "rate=" + rate);

			Toast.makeText(context, R.string.change_start, Toast.LENGTH_SHORT).show();
			convertTask.execute(new ConvertParams[] { params });
		} catch (Exception ex) {
			ex.printStackTrace();
			busy = false;
		}
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_save:
			if (busy) {
				Toast.makeText(context, R.string.changing, Toast.LENGTH_SHORT).show();
			} else {
				new OptionDialog(context, this).show();
			}
			break;
		case R.id.tv_share:
			// Sharing needs a path from an earlier save. While that path is empty, tapping share
			// only shows a tip.
			if (TextUtils.isEmpty(sharedFilePath)) {
				Toast.makeText(context, R.string.please_save_tips, Toast.LENGTH_SHORT).show();
			} else {
				ShareUtil.share(context, sharedFilePath);
			}
			break;
		case R.id.banner_more:
			startActivity(new Intent(context, MoreActivity.class));
			break;
		case R.id.banner_list:
			startActivity(new Intent(context, SoundListActivity.class));
			break;
		default:
			break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		TextView title = (TextView) findViewById(R.id.banner_title);
		title.setVisibility(View.VISIBLE);
		title.setText(R.string.app_name);
		
		findViewById(R.id.banner_left).setVisibility(View.GONE);
		findViewById(R.id.banner_more).setOnClickListener(this);
		findViewById(R.id.banner_list).setOnClickListener(this);
		
		findViewById(R.id.banner_more).setVisibility(View.VISIBLE);
		findViewById(R.id.banner_list).setVisibility(View.VISIBLE);

		findViewById(R.id.tv_share).setOnClickListener(this);
		findViewById(R.id.tv_save).setOnClickListener(this);

		soundModelLayout = (LinearLayout) findViewById(R.id.ll_soundmodel);
		recorderTimeView = (TextView) findViewById(R.id.tv_recorder_time);
		soundModelGrid = (GridView) findViewById(R.id.gv_soundmodel);
		soundModelGrid.setOnItemClickListener(this);

		recordButton = (ImageView) findViewById(R.id.iv_record);
		recordButton.setOnTouchListener(new RecordTouchListener(this));

		try {
			// The asset is read in 4096-byte chunks and parsed as one JSON array, with one object
			// per grid item.
			InputStream is = context.getAssets().open("soundmodel.json");
			byte[] buf = new byte[4096];
			int readLen = 0;
			StringBuffer json = new StringBuffer();

			while ((readLen = is.read(buf)) != -1) {
				json.append(new String(buf, 0, readLen));
			}
			is.close();

			JSONArray jsonArray = new JSONArray(json.toString());
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jObject = jsonArray.optJSONObject(i);
				OptionItem model = new OptionItem();
				if (i==1)model.setSelected(true);
				model.setName(jObject.optString("name"));
				// A missing or non-numeric field throws here. The outer catch then abandons the
				// rest of the list, and the grid gets no adapter.
				model.setPitch(Float.parseFloat(jObject.optString("pitch")));
				model.setTempo(Float.parseFloat(jObject.optString("tempo")));
				model.setRate(Float.parseFloat(jObject.optString("rate")));
				String drawableName = jObject.optString("icon");
				int resId = context.getResources().getIdentifier(
						drawableName, "drawable",
						context.getPackageName());
				model.setIcon(resId);
				soundModels.add(model);
			}

			OptionListAdapter adapter = new OptionListAdapter(this, context, soundModels);
			soundModelGrid.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!new File(StoragePaths.tempDir).exists()) {
			new File(StoragePaths.tempDir).mkdirs();
		}
		if (!new File(StoragePaths.soundDir).exists()) {
			new File(StoragePaths.soundDir).mkdirs();
		}

		player = new MediaPlayer();

		// The channel falls back to "default" when it is empty or when reading the package file
		// throws.
		String channel = "default";
		try {
			channel = ChannelUtil.getChannel(new File(getPackageCodePath()));
			if (TextUtils.isEmpty(channel)) {
				channel = "default";
			}

		} catch (IOException e1) {
			e1.printStackTrace();
		}

		AnalyticsConfig.setAppkey(this, "YOUR_UMENG_APPKEY");
		AnalyticsConfig.setChannel(channel);

		PushAgent mPushAgent = PushAgent.getInstance(context);
		mPushAgent.setPushIntentServiceClass(PushMessageService.class);
		mPushAgent.enable();
		PushAgent.getInstance(context).onAppStart();
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		player.release();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// While busy is set, every tap only shows a toast, so no second conversion starts.
		if (!busy) {
			if (selectedPosition != position) {
				// Index 0 opens the custom dialog without changing selectedPosition, so tapping it
				// again reopens the dialog.
				if (position==0) {
					soundDialogOpen = true;
					soundDialog = new SeekBarDialog(context, new MenuItemListener(this));
					soundDialog.setOnDismissListener(new DismissListener(this));
					soundDialog.show();
				}else if (position == 1) {
					selectedPosition = position;
					OptionListAdapter adapter = (OptionListAdapter) parent.getAdapter();
					adapter.selectItem(position);
					playFile(StoragePaths.tempDir + recorderMp3Name);
				} else {
					selectedPosition = position;
					OptionItem model = (OptionItem) parent
							.getItemAtPosition(position);
					OptionListAdapter adapter = (OptionListAdapter) parent.getAdapter();
					adapter.selectItem(position);

					rate = model.getRate();
					pitch = model.getPitch();
					tempo = model.getTempo();

					startChange(false);
				}
			} else {
				if (position == 1) {
					playFile(StoragePaths.tempDir + recorderMp3Name);
				} else {
					playFile(StoragePaths.tempDir + changedMp3Name);
				}
			}
		} else {
			Toast.makeText(context, R.string.changing, Toast.LENGTH_SHORT).show();
		}
	}

}
