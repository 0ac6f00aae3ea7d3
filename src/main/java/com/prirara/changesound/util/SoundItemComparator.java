/*
 * Compares two sounds by their lastModified field, so that a sort puts the most recent first.
 */
package com.prirara.changesound.util;

import com.prirara.changesound.model.SoundItem;

import java.util.Comparator;

/** Orders saved sounds newest first. */
public final class SoundItemComparator implements Comparator<SoundItem> {

	@Override
	public int compare(SoundItem a, SoundItem b) {
		// Passing b before a reverses the natural order: a=100 and b=200 give a positive result,
		// which places a after b.
		return Long.compare(b.lastModified, a.lastModified);
	}
}
