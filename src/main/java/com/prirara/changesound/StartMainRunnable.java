/*
 * Leaves the splash screen: starts MainActivity, then finishes the splash activity so back does
 * not return to it.
 */
package com.prirara.changesound;

import android.content.Intent;

final class StartMainRunnable implements Runnable {
    final SplashActivity activity;

    StartMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(this.activity, MainActivity.class));
        activity.finish();
    }
}
