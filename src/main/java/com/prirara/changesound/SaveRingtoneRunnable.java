/*
 * Picks its source MP3 in the same order as SaveFileRunnable: the custom file while the sound
 * dialog is open, then the recorder file when selectedPosition is 1, else the changed file. It
 * hands the copy's path to the matching RingtoneUtil setter, then posts SaveResultRunnable.
 */
package com.prirara.changesound;

import java.io.File;
import java.io.IOException;

import com.prirara.changesound.util.RingtoneUtil;
import com.prirara.changesound.util.StoragePaths;

/**
 * Copies the current sound under a fresh name and registers it as alarm, ringtone or notification
 * tone, then reports on the UI thread. A failed copy is only logged: nothing is registered or
 * reported.
 */
final class SaveRingtoneRunnable implements Runnable {
    final MainActivity activity;
    /**
     * One of alarm, ring or message; any other value copies the file but registers nothing.
     */
    private final String type;

    SaveRingtoneRunnable(MainActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    public final void run() {
        try {
            File sourceFile;
            if (this.activity.soundDialogOpen) {
                sourceFile = new File(StoragePaths.tempDir, this.activity.customChangedMp3Name);
            } else if (this.activity.selectedPosition == 1) {
                sourceFile = new File(StoragePaths.tempDir, this.activity.recorderMp3Name);
            } else {
                sourceFile = new File(StoragePaths.tempDir, this.activity.changedMp3Name);
            }
            // The copy stays in tempDir under a timestamped name such as ring_<millis>.mp3, so
            // each save gets its own file.
            File targetFile = new File(StoragePaths.tempDir, this.type + "_" + System.currentTimeMillis() + ".mp3");
            MainActivity.copyFile(sourceFile, targetFile);
            if ("alarm".equals(this.type)) {
                RingtoneUtil.setAlarm(this.activity.context, targetFile.getAbsolutePath());
            } else if ("ring".equals(this.type)) {
                RingtoneUtil.setRingtone(this.activity.context, targetFile.getAbsolutePath());
            } else if ("message".equals(this.type)) {
                RingtoneUtil.setNotification(this.activity.context, targetFile.getAbsolutePath());
            }
            // The report is posted for any type, including unmatched ones.
            this.activity.runOnUiThread(new SaveResultRunnable(this, this.type));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
