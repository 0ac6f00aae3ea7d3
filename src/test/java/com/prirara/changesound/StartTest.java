/*
 * Follows one launch from the package's launch intent: the splash screen ignores the back key and
 * waits, then opens the main screen and finishes. The main screen must show its title, the list
 * and more buttons, and one grid cell for each preset in the bundled JSON asset. It must also have
 * created the temp and sound folders and set up analytics and push. The only waits in the test are
 * advances of the main looper's clock.
 */
package com.prirara.changesound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.prirara.changesound.model.OptionItem;
import com.prirara.changesound.service.PushMessageService;
import com.prirara.changesound.util.StoragePaths;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 1: the launcher's splash opens the recording screen, which shows every preset. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensRecordingScreenWithPresets() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
		// Returning true means the splash consumes back, so it cannot be skipped.
		assertTrue(splash.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// Still open at 2400 ms but gone after 200 more, so the splash's delay lies between 2.4
		// and 2.6 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
		assertFalse(splash.get().isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(app.getString(R.string.app_name), ((TextView) main.findViewById(R.id.banner_title)).getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.banner_list).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.banner_more).getVisibility());
		GridView grid = (GridView) main.findViewById(R.id.gv_soundmodel);
		ListAdapter adapter = grid.getAdapter();
		InputStream in = app.getAssets().open("soundmodel.json");
		JSONArray presets = new JSONArray(new String(in.readAllBytes(), "UTF-8"));
		assertEquals(presets.length(), adapter.getCount());
		// Cells follow the asset's order one for one, and only the second preset (index 1) starts
		// out selected.
		for (int i = 0; i < presets.length(); i++) {
			View cell = adapter.getView(i, null, grid);
			assertEquals(presets.getJSONObject(i).getString("name"), ((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
			assertEquals(i == 1, ((OptionItem) adapter.getItem(i)).isSelected());
		}
		assertTrue(new File(StoragePaths.tempDir).isDirectory());
		assertTrue(new File(StoragePaths.soundDir).isDirectory());
		assertEquals("default", AnalyticsConfig.channel);
		assertEquals(PushMessageService.class, PushAgent.getInstance(main).pushIntentServiceClass);
		assertTrue(PushAgent.getInstance(main).enabled);
	}
}
