/*
 * Takes the file name typed in a text dialog: an empty name only shows a toast, and any other name
 * starts SaveFileRunnable on a new thread to copy the sound.
 */
package com.prirara.changesound;

import android.text.TextUtils;
import android.widget.Toast;

import com.prirara.changesound.dialog.TextInputListener;

final class FileNameListener implements TextInputListener {
    final MainActivity activity;

    FileNameListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextConfirmed(String name) {
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity.context, 2131099661, Toast.LENGTH_SHORT).show();
        } else {
            new Thread(new SaveFileRunnable(this, name)).start();
        }
    }
}
