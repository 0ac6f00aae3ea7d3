package com.prirara.changesound.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Enters a sound file in the media store as alarm, ringtone or notification sound and makes it
 * the default sound of that kind.
 */
public final class RingtoneUtil {

	public static void setAlarm(Context context, String path) {
		setDefault(context, path, MediaStore.Audio.AudioColumns.IS_ALARM, RingtoneManager.TYPE_ALARM);
	}

	public static void setRingtone(Context context, String path) {
		setDefault(context, path, MediaStore.Audio.AudioColumns.IS_RINGTONE,
				RingtoneManager.TYPE_RINGTONE);
	}

	public static void setNotification(Context context, String path) {
		setDefault(context, path, MediaStore.Audio.AudioColumns.IS_NOTIFICATION,
				RingtoneManager.TYPE_NOTIFICATION);
	}

	/**
	 * A file the store already holds gets the new kind added to its row, so one file can be
	 * ringtone and alarm at once; any other file gets a new row.
	 */
	private static void setDefault(Context context, String path, String kindColumn, int type) {
		File file = new File(path);
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, file.getName());
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		values.put(kindColumn, true);

		ContentResolver resolver = context.getContentResolver();
		Uri tableUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
		Uri soundUri = null;
		Cursor cursor = resolver.query(tableUri, new String[] { MediaStore.MediaColumns._ID },
				MediaStore.MediaColumns.DATA + "=?", new String[] { file.getAbsolutePath() }, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				soundUri = ContentUris.withAppendedId(tableUri, cursor.getLong(0));
				resolver.update(soundUri, values, null, null);
			}
			cursor.close();
		}
		if (soundUri == null) {
			soundUri = resolver.insert(tableUri, values);
		}
		RingtoneManager.setActualDefaultRingtoneUri(context, type, soundUri);
	}
}
