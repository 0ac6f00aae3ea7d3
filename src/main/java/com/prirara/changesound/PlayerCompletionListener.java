package com.prirara.changesound;

import android.media.MediaPlayer;

final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final SoundListAdapter owner;

    PlayerCompletionListener(SoundListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Clearing the flag stops the progress task from updating, but its timer keeps firing.
        owner.playing = false;
        owner.notifyDataSetChanged();
    }
}
