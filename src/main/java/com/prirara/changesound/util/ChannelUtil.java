package com.prirara.changesound.util;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ChannelUtil {

	private static final String PREFIX = "META-INF/channel_";

	/**
	 * The channel name that the package file carries as an entry META-INF/channel_<name>, or ""
	 * when it has none. Throws when the file can't be read.
	 */
	public static String getChannel(File apk) throws IOException {
		ZipFile zip = new ZipFile(apk);
		try {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				String name = entries.nextElement().getName();
				if (name.startsWith(PREFIX)) {
					return name.substring(PREFIX.length());
				}
			}
			return "";
		} finally {
			zip.close();
		}
	}
}
