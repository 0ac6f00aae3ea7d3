/*
 * Starts MainActivity's player as soon as it has finished preparing.
 */
package com.prirara.changesound;

import android.media.MediaPlayer;

final class PreviewPreparedListener implements MediaPlayer.OnPreparedListener {
    final MainActivity activity;

    PreviewPreparedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // It starts activity.player, not the MediaPlayer passed in.
        this.activity.player.start();
    }
}
