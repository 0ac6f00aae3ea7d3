/*
 * Confirm callback that empties the cache and temp directories, then shows zero on the activity's
 * cache-size label.
 */
package com.prirara.changesound;

import com.prirara.changesound.util.FileSizeUtil;
import com.prirara.changesound.util.StoragePaths;
import com.prirara.changesound.dialog.ConfirmListener;

final class ClearCacheListener implements ConfirmListener {
    final MoreActivity activity;

    ClearCacheListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmed() {
        FileSizeUtil.clearDirectory(StoragePaths.cacheDir);
        FileSizeUtil.clearDirectory(StoragePaths.tempDir);
        // The label is set straight to 0.0MB rather than measured again after clearing.
        this.activity.clearCacheView.setText(this.activity.getString(2131099675, "0.0MB"));
    }
}
