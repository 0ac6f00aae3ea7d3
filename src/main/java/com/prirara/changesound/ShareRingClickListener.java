package com.prirara.changesound;

import android.view.View;

import com.prirara.changesound.model.SoundItem;

final class ShareRingClickListener implements View.OnClickListener {
    final SoundListAdapter owner;
    private final SoundItem item;

    ShareRingClickListener(SoundListAdapter owner, SoundItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Hands the "ring" type and the item's path to the adapter's setSound.
        owner.setSound("ring", item.getPath());
    }
}
