/*
 * Confirmed delete: removes the sound file, drops the adapter entry at the stored position and
 * refreshes the list.
 */
package com.prirara.changesound;

import java.io.File;

import com.prirara.changesound.model.SoundItem;
import com.prirara.changesound.dialog.ConfirmListener;

final class DeleteConfirmListener implements ConfirmListener {
    final DeleteClickListener parent;
    private final SoundItem item;
    private final int position;

    DeleteConfirmListener(DeleteClickListener parent, SoundItem item, int position) {
        this.parent = parent;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onConfirmed() {
        new File(item.getPath()).delete();
        // Removal goes by the index captured when the row was bound.
        this.parent.owner.items.remove(position);
        this.parent.owner.notifyDataSetChanged();
    }
}
