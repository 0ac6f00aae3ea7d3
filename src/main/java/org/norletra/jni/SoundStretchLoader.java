/*
 * Loads both native libraries before building one shared SoundStretch instance.
 */
package org.norletra.jni;

public final class SoundStretchLoader {

	static {
		System.loadLibrary("soundtouch");
		System.loadLibrary("soundstretch");
	}

	public static final SoundStretch instance = new SoundStretch();
}
