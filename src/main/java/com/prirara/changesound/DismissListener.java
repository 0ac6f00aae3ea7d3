/*
 * Clears soundDialogOpen on dismissal; with it false, SaveRingtoneRunnable copies the recorder or
 * changed MP3 rather than the custom one.
 */
package com.prirara.changesound;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    DismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Every dismissal clears soundDialogOpen, whatever closed the dialog.
        this.activity.soundDialogOpen = false;
    }
}
