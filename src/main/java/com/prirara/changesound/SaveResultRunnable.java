/*
 * UI-thread report after a ringtone save: shows a message dialog whose text depends on the type,
 * which is alarm, ring or message.
 */
package com.prirara.changesound;

import com.prirara.changesound.dialog.MessageDialog;

final class SaveResultRunnable implements Runnable {
    final SaveRingtoneRunnable parent;
    private final String type;

    SaveResultRunnable(SaveRingtoneRunnable parent, String type) {
        this.parent = parent;
        this.type = type;
    }

    public final void run() {
        MessageDialog messageDialog = new MessageDialog(this.parent.activity.context);
        if ("alarm".equals(this.type)) {
            messageDialog.setMessage(2131099671);
        } else if ("ring".equals(this.type)) {
            messageDialog.setMessage(2131099670);
        } else if ("message".equals(this.type)) {
            messageDialog.setMessage(2131099669);
        }
        // An unknown type still shows the dialog, with no message set.
        messageDialog.show();
    }
}
