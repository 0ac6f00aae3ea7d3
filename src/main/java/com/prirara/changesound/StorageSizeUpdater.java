package com.prirara.changesound;

import android.widget.TextView;

import java.text.DecimalFormat;

final class StorageSizeUpdater implements Runnable {
    final StorageSizeRunnable parent;
    private final long internalSize;
    private final long externalSize;

    StorageSizeUpdater(StorageSizeRunnable parent, long internalSize, long externalSize) {
        this.parent = parent;
        this.internalSize = internalSize;
        this.externalSize = externalSize;
    }

    @Override
    public final void run() {
        TextView textView = this.parent.activity.clearCacheView;
        MoreActivity moreActivity = this.parent.activity;
        Object[] objArr = new Object[1];
        long totalSize = this.internalSize + this.externalSize;
        // One decimal place: 1572864 bytes shows as "1.5MB". Exactly 1073741824 bytes is not above
        // the limit, so it shows as "1024.0MB".
        DecimalFormat format = new DecimalFormat("#0.0");
        // Above 1 GB show gigabytes, else megabytes
        objArr[0] = totalSize > 1073741824L
                ? format.format(totalSize / 1.0737418E09F) + "GB"
                : format.format(totalSize / 1.048576E06F) + "MB";
        textView.setText(moreActivity.getString(2131099675, objArr));
    }
}
