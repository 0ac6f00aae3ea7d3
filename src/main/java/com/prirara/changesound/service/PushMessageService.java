/*
 * Turns each pushed message into a system notification: the push library's base intent service
 * calls onMessage, which reads the text extra "body" and posts it under the app's name.
 */
package com.prirara.changesound.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.prirara.changesound.R;
import com.umeng.message.UmengBaseIntentService;

/** Receives the push service's messages and shows each one's text as a notification. */
public class PushMessageService extends UmengBaseIntentService {

	@Override
	protected void onMessage(Context context, Intent intent) {
		String body = intent.getStringExtra("body");
		// Auto-cancel removes the notification once the user taps it.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.notify_icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(body)
				.setAutoCancel(true)
				.build();
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The current time in milliseconds, cut to int, serves as the id, so a later message posts
		// a new notification instead of replacing the previous one.
		manager.notify((int) System.currentTimeMillis(), notification);
	}
}
