package com.prirara.changesound;

import android.media.MediaPlayer;

final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final SoundListAdapter owner;

    PlayerCompletionListener(SoundListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Playback is over, so the progress timer stops too; the next prepare starts a new one.
        owner.playing = false;
        owner.progressTimer.cancel();
        owner.notifyDataSetChanged();
    }
}
