/*
 * Timer tick that, while the adapter is playing, stores playback progress as a whole percent and
 * posts a UI refresh.
 */
package com.prirara.changesound;

import java.util.TimerTask;

final class ProgressTimerTask extends TimerTask {
    final PlayerPreparedListener parent;

    ProgressTimerTask(PlayerPreparedListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (this.parent.owner.playing) {
            // Integer math: 1500 of 6000 ms gives 150000 / 6000 = 25.
            this.parent.owner.progress = (this.parent.owner.activity.mediaPlayer.getCurrentPosition() * 100) / this.parent.owner.activity.mediaPlayer.getDuration();
            this.parent.owner.activity.runOnUiThread(new ProgressUpdateRunnable(this));
        }
    }
}
