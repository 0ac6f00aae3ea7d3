package com.prirara.changesound.util;

import java.io.File;

public final class FileSizeUtil {

	/** Bytes of the file, or of everything under the folder; 0 when it is missing. */
	public static long getSize(File file) {
		File[] children = file.listFiles();
		if (children == null) {
			return file.length();
		}
		long size = 0;
		for (File child : children) {
			size += getSize(child);
		}
		return size;
	}

	/** Deletes everything inside the folder at path; the folder itself stays. */
	public static void clearDirectory(String path) {
		File[] children = new File(path).listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					clearDirectory(child.getPath());
				}
				child.delete();
			}
		}
	}
}
