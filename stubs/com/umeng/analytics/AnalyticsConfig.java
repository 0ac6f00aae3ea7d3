/*
 * Stand-in for the Umeng analytics SDK, which can't be had here: it keeps the app key and channel
 * that the app hands it and reports nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

public final class AnalyticsConfig {

	public static String appkey;
	public static String channel;

	public static void setAppkey(Context context, String key) {
		appkey = key;
	}

	public static void setChannel(String name) {
		channel = name;
	}
}
