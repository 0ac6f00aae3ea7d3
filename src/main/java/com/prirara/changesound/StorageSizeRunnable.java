/*
 * Measures the temp and cache directories through FileSizeUtil.getSize, then hands both sizes to
 * StorageSizeUpdater on the UI thread for display.
 */
package com.prirara.changesound;

import java.io.File;

import com.prirara.changesound.util.FileSizeUtil;
import com.prirara.changesound.util.StoragePaths;

final class StorageSizeRunnable implements Runnable {
    final MoreActivity activity;

    StorageSizeRunnable(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Temp size comes first, matching the updater's argument order.
        this.activity.runOnUiThread(new StorageSizeUpdater(this, FileSizeUtil.getSize(new File(StoragePaths.tempDir)), FileSizeUtil.getSize(new File(StoragePaths.cacheDir))));
    }
}
