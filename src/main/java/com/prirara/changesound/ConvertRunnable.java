/*
 * Runnable that passes the recorded temp file and the recorder MP3 name, both under tempDir, to
 * MainActivity.convertmp3.
 */
package com.prirara.changesound;

import com.prirara.changesound.util.StoragePaths;

final class ConvertRunnable implements Runnable {
    final MainActivity activity;

    ConvertRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.convertmp3(StoragePaths.tempDir + activity.recordFileName, StoragePaths.tempDir + activity.recorderMp3Name);
    }
}
