/*
 * Starts the list's MediaPlayer once it is prepared and marks the adapter playing. It then resets
 * progress to zero and restarts the once-a-second progress timer with a fresh ProgressTimerTask.
 */
package com.prirara.changesound;

import android.media.MediaPlayer;

import java.util.Timer;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final SoundListAdapter owner;

    PlayerPreparedListener(SoundListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        owner.playing = true;
        owner.activity.mediaPlayer.start();
        owner.notifyDataSetChanged();
        owner.progress = 0;
        // Any earlier timer and task are cancelled first, so only one progress task ticks.
        if (owner.progressTimer != null) {
            owner.progressTimer.cancel();
        }
        owner.progressTimer = new Timer();
        if (owner.progressTask != null) {
            owner.progressTask.cancel();
        }
        owner.progressTask = new ProgressTimerTask(this);
        owner.progressTimer.schedule(owner.progressTask, 1000, 1000);
    }
}
