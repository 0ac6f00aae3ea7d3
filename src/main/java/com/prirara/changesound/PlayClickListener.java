/*
 * Click handler for a row's play icon that hands its bound sound to the adapter's playSound. A
 * fresh one is built with the adapter, sound and position each time getView binds the row.
 */
package com.prirara.changesound;

import android.view.View;

import com.prirara.changesound.model.SoundItem;

final class PlayClickListener implements View.OnClickListener {
    private final SoundItem sound;
    private final int position;
    final SoundListAdapter adapter;

    PlayClickListener(SoundListAdapter adapter,
                      SoundItem sound, int position) {
        this.adapter = adapter;
        this.sound = sound;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.playSound(sound);
    }
}
