/*
 * Holds a pointer to a native object created through wrapperJNI; process passes that pointer, file
 * paths and tempo, pitch and rate values to native code, and finalization frees the object.
 */
package org.norletra.jni;

public final class SoundStretch {

	protected boolean owned;
	private long nativePtr;

	public SoundStretch() {
		this(wrapperJNI.new_SoundStretch());
	}

	private SoundStretch(long cppPtr) {
		owned = true;
		nativePtr = cppPtr;
	}

	// Frees the native object if this wrapper owns it.
	private synchronized void release() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				wrapperJNI.delete_SoundStretch(nativePtr);
			}
			// Zeroing the pointer makes repeated release calls do nothing.
			nativePtr = 0;
		}
	}

	public final void process(String inFile, String outFile, float tempo,
			float pitch, float rate) {
		wrapperJNI.SoundStretch_process(nativePtr, this, inFile,
				outFile, tempo, pitch, rate);
	}

	@Override
	protected final void finalize() {
		release();
	}

}
