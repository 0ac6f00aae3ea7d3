package com.prirara.changesound;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/**
 * The host's media store as a phone gives it to an app of the manifest's target SDK 22: a table
 * of audio rows that takes their file path (_data). Robolectric's own fake follows scoped
 * storage, which refuses _data.
 */
public class LegacyMediaStore extends ContentProvider {

	SQLiteDatabase db;

	static LegacyMediaStore register() {
		return Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, mime_type TEXT,"
				+ " is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		if (uri.getLastPathSegment().matches("\\d+")) {
			selection = "_id=?";
			args = new String[] { uri.getLastPathSegment() };
		}
		return db.query("audio", projection, selection, args, null, null, order);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return db.update("audio", values, "_id=?", new String[] { uri.getLastPathSegment() });
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
