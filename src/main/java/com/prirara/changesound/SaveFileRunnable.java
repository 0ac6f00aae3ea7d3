package com.prirara.changesound;

import java.io.File;
import java.io.IOException;

import com.prirara.changesound.util.StoragePaths;

/**
 * Copies the current sound into soundDir under the typed name, then shows the saved dialog on the
 * UI thread. A failed copy is only logged, and no dialog shows.
 */
final class SaveFileRunnable implements Runnable {
    final FileNameListener parent;
    private final String fileName;

    SaveFileRunnable(FileNameListener parent, String fileName) {
        this.parent = parent;
        this.fileName = fileName;
    }

    public final void run() {
        try {
            // With the sound dialog open, the custom mp3 is saved and its path goes to
            // savedFileName. Otherwise the recording (position 1) or the changed mp3 is saved, and
            // its path goes to sharedFilePath.
            if (this.parent.activity.soundDialogOpen) {
                // ".mp3" is appended to the typed name, so "hello" becomes soundDir/hello.mp3.
                MainActivity.copyFile(new File(StoragePaths.tempDir, this.parent.activity.customChangedMp3Name), new File(StoragePaths.soundDir, this.fileName + ".mp3"));
                this.parent.activity.savedFileName = new File(StoragePaths.soundDir, this.fileName + ".mp3").getAbsolutePath();
            } else {
                MainActivity.copyFile(this.parent.activity.selectedPosition == 1 ? new File(StoragePaths.tempDir, this.parent.activity.recorderMp3Name) : new File(StoragePaths.tempDir, this.parent.activity.changedMp3Name), new File(StoragePaths.soundDir, this.fileName + ".mp3"));
                this.parent.activity.sharedFilePath = new File(StoragePaths.soundDir, this.fileName + ".mp3").getAbsolutePath();
            }
            this.parent.activity.runOnUiThread(new SaveSuccessRunnable(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
