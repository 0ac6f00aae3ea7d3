package com.prirara.changesound;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    DismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Forwards every dismissal to MainActivity.onDialogDismissed, whatever closed the dialog.
        MainActivity.onDialogDismissed(this.activity);
    }
}
