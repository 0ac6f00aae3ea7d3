/*
 * Declares native entry points that create, delete and run the native object, which is addressed
 * by the returned long pointer.
 */
package org.norletra.jni;

class wrapperJNI {
	
	public final static native long new_SoundStretch();
	public final static native void delete_SoundStretch(long cppPtr);
	public final static native void SoundStretch_process(long cppPtr,
			SoundStretch jarg1, java.lang.String infile, java.lang.String outfile,
			float tempoDelta, float pitchDelta, float rateDelta);

}
