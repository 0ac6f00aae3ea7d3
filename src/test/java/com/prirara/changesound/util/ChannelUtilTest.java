/*
 * Tests how the channel is read from a package file: the text after "channel_" in a META-INF entry
 * name, an empty string when no such entry exists, and an IOException when the file can't be read.
 */
package com.prirara.changesound.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The channel that the start job reads from the package file, or its fallbacks. */
public class ChannelUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Builds a zip holding empty entries with the given names, since only entry names matter to
	 * the channel lookup.
	 */
	File apk(String... entries) throws IOException {
		File file = folder.newFile();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
			for (String entry : entries) {
				zip.putNextEntry(new ZipEntry(entry));
				zip.closeEntry();
			}
		}
		return file;
	}

	@Test
	public void channelComesFromItsMetaInfEntryOrIsEmpty() throws IOException {
		assertEquals("xiaomi", ChannelUtil.getChannel(apk("classes.dex", "META-INF/MANIFEST.MF", "META-INF/channel_xiaomi")));
		assertEquals("", ChannelUtil.getChannel(apk("classes.dex", "META-INF/MANIFEST.MF")));
	}

	@Test(expected = IOException.class)
	public void unreadablePackageThrows() throws IOException {
		// The path names a file that was never created.
		ChannelUtil.getChannel(new File(folder.getRoot(), "missing.apk"));
	}
}
