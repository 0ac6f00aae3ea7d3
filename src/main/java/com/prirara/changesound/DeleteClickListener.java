/*
 * Delete button handler for one row of the sound list: a click opens a confirmation dialog, and
 * its DeleteConfirmListener removes the row's file and list entry.
 */
package com.prirara.changesound;

import android.view.View;

import com.prirara.changesound.model.SoundItem;
import com.prirara.changesound.dialog.ConfirmDialog;

final class DeleteClickListener implements View.OnClickListener {
    final SoundListAdapter owner;
    private final SoundItem item;
    private final int position;

    DeleteClickListener(SoundListAdapter owner, SoundItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The item and position captured at bind time pass on to the confirm step.
        ConfirmDialog confirmDialog = new ConfirmDialog(owner.context, new DeleteConfirmListener(this, item, position));
        confirmDialog.setMessage(2131099667);
        confirmDialog.show();
    }
}
