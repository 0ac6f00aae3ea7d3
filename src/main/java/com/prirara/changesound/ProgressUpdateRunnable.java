/*
 * Refreshes the sound list adapter on the UI thread so rows redraw with the latest progress.
 */
package com.prirara.changesound;

final class ProgressUpdateRunnable implements Runnable {
    final ProgressTimerTask parent;

    ProgressUpdateRunnable(ProgressTimerTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.parent.owner.notifyDataSetChanged();
    }
}
