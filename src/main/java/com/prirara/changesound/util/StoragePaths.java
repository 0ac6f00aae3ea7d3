package com.prirara.changesound.util;

import android.os.Environment;

/**
 * The app's folders on external storage. Each ends with a separator, as callers append file
 * names to them directly.
 */
public final class StoragePaths {

	private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/changesound/";

	/** The recording and its conversions; "clear cache" empties it. */
	public static final String tempDir = ROOT + "temp/";

	/** Sounds saved under a name. */
	public static final String soundDir = ROOT + "sound/";

	public static final String cacheDir = ROOT + "cache/";
}
