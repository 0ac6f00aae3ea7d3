/*
 * Background-tap handler that closes its BaseDialog through the animated dismiss, unless the
 * dialog's cancelable flag is false.
 */
package com.prirara.changesound.dialog;

import android.view.View;

final class OutsideClickListener implements View.OnClickListener {
    final BaseDialog dialog;

    OutsideClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.cancelable) {
            dialog.dismiss();
        }

    }
}
