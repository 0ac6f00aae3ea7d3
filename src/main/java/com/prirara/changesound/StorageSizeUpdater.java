/*
 * UI-thread step that adds the two directory sizes and writes the total, with one decimal, into
 * the cache label.
 */
package com.prirara.changesound;

import java.text.DecimalFormat;

final class StorageSizeUpdater implements Runnable {
    final StorageSizeRunnable parent;
    private final long tempSize;
    private final long cacheSize;

    StorageSizeUpdater(StorageSizeRunnable parent, long tempSize, long cacheSize) {
        this.parent = parent;
        this.tempSize = tempSize;
        this.cacheSize = cacheSize;
    }

    @Override
    public final void run() {
        long totalSize = this.tempSize + this.cacheSize;
        // For example, 5242880 bytes gives 5242880 / 1048576 = 5.0 and shows 5.0MB; exactly
        // 1073741824 bytes is not above the limit and shows 1024.0MB.
        DecimalFormat format = new DecimalFormat("#0.0");
        // Above 1 GB show gigabytes, else megabytes
        String size = totalSize > 1073741824L
                ? format.format(totalSize / 1073741824F) + "GB"
                : format.format(totalSize / 1048576F) + "MB";
        this.parent.activity.clearCacheView.setText(this.parent.activity.getString(2131099675, size));
    }
}
