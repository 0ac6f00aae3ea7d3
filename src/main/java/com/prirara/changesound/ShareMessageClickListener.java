package com.prirara.changesound;

import android.view.View;

import com.prirara.changesound.model.SoundItem;

final class ShareMessageClickListener implements View.OnClickListener {
    final SoundListAdapter owner;
    private final SoundItem item;

    ShareMessageClickListener(SoundListAdapter owner, SoundItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Hands the "message" type and the item's path to the adapter's setSound.
        owner.setSound("message", item.getPath());
    }
}
