/*
 * Stand-in for the Umeng push SDK's base service: an IntentService that hands each pushed
 * message's intent to onMessage.
 */
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengBaseIntentService extends IntentService {

	public UmengBaseIntentService() {
		super("UmengBaseIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		onMessage(this, intent);
	}

	protected abstract void onMessage(Context context, Intent intent);
}
