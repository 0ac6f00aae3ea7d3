/*
 * UI-thread step after a successful file save that shows one message dialog with a fixed string
 * resource.
 */
package com.prirara.changesound;

import com.prirara.changesound.dialog.MessageDialog;

final class SaveSuccessRunnable implements Runnable {
    final SaveFileRunnable parent;

    SaveSuccessRunnable(SaveFileRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        MessageDialog messageDialog = new MessageDialog(this.parent.parent.activity.context);
        messageDialog.setMessage(2131099672);
        messageDialog.show();
    }
}
