/*
 * UI-thread follow-up to SaveSoundTask that shows a MessageDialog with the success text for the
 * saved type, using the adapter's context reached through the task.
 */
package com.prirara.changesound;

import com.prirara.changesound.dialog.MessageDialog;

final class ShowResultTask implements Runnable {
    final SaveSoundTask task;
    private final String type;

    ShowResultTask(SaveSoundTask task, String type) {
        this.task = task;
        this.type = type;
    }

    @Override
    public final void run() {
        MessageDialog dialog = new MessageDialog(this.task.adapter
                .context);
        if ("alarm".equals(this.type)) {
            dialog.setMessage(R.string.save_alarm_succeed);
        } else if ("ring".equals(this.type)) {
            dialog.setMessage(R.string.save_ring_succeed);
        } else if ("message".equals(this.type)) {
            dialog.setMessage(R.string.save_message_succeed);
        }
        // An unmatched type still shows the dialog, with whatever text its layout already holds.
        dialog.show();
    }

}
