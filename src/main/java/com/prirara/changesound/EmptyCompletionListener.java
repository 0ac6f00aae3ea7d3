/*
 * Completion callback for a MainActivity player that does nothing when playback ends.
 */
package com.prirara.changesound;

import android.media.MediaPlayer;

final class EmptyCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

    EmptyCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The end of playback leaves all state as it was.
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
    }
}
