/*
 * Robolectric tests of the more screen and the push service. setUp writes known file sizes into
 * the temp and cache folders, opens the main screen, taps its more button and builds the activity
 * that tap started, then waits for the cache label to get text. The tests check the intents that
 * each link starts, that the label shows the combined size, and that confirming the clear empties
 * both folders. They also check that a pushed message becomes a notification.
 */
package com.prirara.changesound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.prirara.changesound.dialog.ConfirmDialog;
import com.prirara.changesound.service.PushMessageService;
import com.prirara.changesound.util.StoragePaths;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 9 and 10: the more screen's links and cache, and the push message notification. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	MoreActivity more;
	TextView cacheLabel;
	File temp = new File(StoragePaths.tempDir);
	File cache = new File(StoragePaths.cacheDir);

	@Before
	public void setUp() throws Exception {
		// Empties both folders of what earlier tests left, so the label reflects only the files
		// written below.
		for (File dir : new File[] { temp, cache }) {
			dir.mkdirs();
			for (File file : dir.listFiles()) {
				file.delete();
			}
		}
		// 1 << 20 is 1,048,576 bytes and 1 << 19 is 524,288, together 1.5 MB, the figure the label
		// test expects; the second file sits one folder down, so its size only counts if sizes are
		// summed recursively.
		Files.write(new File(temp, "recorder.wav").toPath(), new byte[1 << 20]);
		new File(cache, "sub").mkdirs();
		Files.write(new File(cache, "sub/data").toPath(), new byte[1 << 19]);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.banner_more).performClick();
		// Building the more screen from the intent that the main screen actually started also
		// covers that navigation.
		more = Robolectric.buildActivity(MoreActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		cacheLabel = (TextView) more.findViewById(R.id.tv_clear_cache);
		// The label is filled after setup returns, so this polls up to 100 times, 50 ms apart,
		// draining the main looper each time, until the label has text.
		for (int i = 0; i < 100 && cacheLabel.getText().length() == 0; i++) {
			Thread.sleep(50);
			idle();
		}
	}

	void idle() {
		// Runs the main-looper tasks that fall due within the next second of simulated time, such
		// as posted results and dialog callbacks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	Intent click(int id) {
		more.findViewById(id).performClick();
		// Returns the next intent the screen started, or null when the click started none.
		return shadowOf(more).getNextStartedActivity();
	}

	@Test
	public void recommendSitesAndWeChatStartTheirIntents() {
		assertEquals(more.getString(R.string.more), ((TextView) more.findViewById(R.id.banner_title)).getText().toString());
		// The recommend entry starts a chooser; its EXTRA_INTENT is the plain-text share, whose
		// text must contain both the app name and the package name.
		Intent send = click(R.id.tv_recommend).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(more.getString(R.string.app_name)) && text.contains(more.getPackageName()));

		assertEquals(Uri.parse("http://www.baidu.com"), click(R.id.ll_baidu).getData());
		assertEquals(Uri.parse("http://www.jd.com"), click(R.id.ll_jingdong).getData());
		Intent taobao = click(R.id.ll_taobao);
		assertEquals(Intent.ACTION_VIEW, taobao.getAction());
		assertEquals(Uri.parse("http://www.taobao.com"), taobao.getData());

		// Before any launcher activity is registered for that package the click starts nothing;
		// once the package manager resolves one, the click starts an intent aimed at that package.
		assertNull(click(R.id.ll_weixin));
		ResolveInfo weChat = new ResolveInfo();
		weChat.activityInfo = new ActivityInfo();
		weChat.activityInfo.packageName = "com.tencent.mm";
		weChat.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
		shadowOf(more.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), weChat);
		assertEquals("com.tencent.mm", click(R.id.ll_weixin).getComponent().getPackageName());
	}

	@Test
	public void cacheLabelShowsTempAndCacheSizeAndClearEmptiesBoth() {
		// 1.5MB is the 1 MB temp file plus the 0.5 MB cache file, shown with one decimal.
		assertEquals(more.getString(R.string.more_clear_cache, "1.5MB"), cacheLabel.getText().toString());

		more.findViewById(R.id.tv_clear_cache).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(confirm instanceof ConfirmDialog);
		// Cancel must leave the files in place, so the temp folder still holds its one file.
		confirm.findViewById(R.id.btn_cancel).performClick();
		idle();
		assertEquals(1, temp.listFiles().length);

		more.findViewById(R.id.tv_clear_cache).performClick();
		// OK clears both folders and refreshes the label to 0.0MB.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		idle();
		assertEquals(0, temp.listFiles().length);
		assertEquals(0, cache.listFiles().length);
		assertEquals(more.getString(R.string.more_clear_cache, "0.0MB"), cacheLabel.getText().toString());
	}

	@Test
	public void pushedMessageShowsAsNotification() throws Exception {
		Intent message = new Intent().putExtra("body", "hello from push");
		// startCommand delivers the intent to the service, which hands it to onMessage; the
		// manager is then polled up to 100 times, 50 ms apart, until a notification shows.
		Robolectric.buildService(PushMessageService.class, message).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) more.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> shown = shadowOf(manager).getAllNotifications();
		for (int i = 0; i < 100 && shown.isEmpty(); i++) {
			Thread.sleep(50);
			shown = shadowOf(manager).getAllNotifications();
		}
		// The notification's text extra must carry the message body unchanged.
		assertEquals("hello from push", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
	}
}
