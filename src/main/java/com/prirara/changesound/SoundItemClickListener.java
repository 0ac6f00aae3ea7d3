/*
 * Row click handler that toggles selection. Clicking a different row selects and plays it.
 * Clicking the selected row again deselects it and stops the list player if it is playing.
 */
package com.prirara.changesound;

import android.view.View;

import com.prirara.changesound.model.SoundItem;

final class SoundItemClickListener implements View.OnClickListener {
    final SoundListAdapter owner;
    private final SoundItem item;
    private final int position;

    SoundItemClickListener(SoundListAdapter owner, int position, SoundItem item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (owner.selectedPosition != position) {
            owner.selectedPosition = position;
            owner.playSound(item);
            owner.notifyDataSetChanged();
        } else {
            // -1 means no row is selected.
            owner.selectedPosition = -1;
            if (owner.activity.mediaPlayer.isPlaying()) {
                owner.activity.mediaPlayer.stop();
            }
        }
        owner.notifyDataSetChanged();
    }
}
