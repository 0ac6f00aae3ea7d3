/*
 * Stand-in for the Umeng push SDK, which can't be had here: it keeps the intent service the app
 * hands it and whether push is enabled, and receives no messages; a test delivers one by starting
 * that service as the SDK would.
 */
package com.umeng.message;

import android.content.Context;

public final class PushAgent {

	private static PushAgent instance;

	public Class<?> pushIntentServiceClass;
	public boolean enabled;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void setPushIntentServiceClass(Class<?> serviceClass) {
		pushIntentServiceClass = serviceClass;
	}

	public void enable() {
		enabled = true;
	}

	public void onAppStart() {
	}
}
