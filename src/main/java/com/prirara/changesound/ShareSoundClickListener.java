/*
 * Share button handler for one sound row; it passes the row item's file path to ShareUtil.share
 * with the adapter's context.
 */
package com.prirara.changesound;

import android.view.View;

import com.prirara.changesound.model.SoundItem;
import com.prirara.changesound.util.ShareUtil;

final class ShareSoundClickListener implements View.OnClickListener {
    final SoundListAdapter owner;
    private final SoundItem item;

    ShareSoundClickListener(SoundListAdapter owner, SoundItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ShareUtil.share(owner.context, item.getPath());
    }
}
