/*
 * Shows the splash layout and, after 2500 ms, posts StartMainRunnable on the main thread. The back
 * key is swallowed during the wait, so it cannot cancel it.
 */
package com.prirara.changesound;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.prirara.changesound.base.BaseActivity;

public class SplashActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		new Handler().postDelayed(new StartMainRunnable(this), 2500);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
