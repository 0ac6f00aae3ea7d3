package com.prirara.changesound.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the app's screens. context is the activity itself, set before a subclass's onCreate
 * goes on, and read by the dialogs, listeners and tasks that the screens hand it to.
 */
public class BaseActivity extends Activity {

	public Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}
}
