/*
 * Handles an option chosen by view id on MainActivity. One id copies the sound dialog's rate,
 * pitch and tempo into the activity and starts a custom change. Another shares the last saved
 * file, and any other id is ignored.
 */
package com.prirara.changesound;

import android.text.TextUtils;
import android.widget.Toast;

import com.prirara.changesound.util.ShareUtil;
import com.prirara.changesound.dialog.ValueListener;

final class MenuItemListener implements ValueListener {
    final MainActivity activity;

    MenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueSelected(int id) {
        switch (id) {
            case 2131230727:
                // All three values are stored before startChange(true) is called.
                activity.rate = activity.soundDialog.getRateValue();
                activity.pitch = activity.soundDialog.getPitchValue();
                activity.tempo = activity.soundDialog.getTempoValue();
                activity.startChange(true);
                return;
            case 2131230728:
                // With no saved file yet, a toast is shown instead of the share.
                if (TextUtils.isEmpty(activity.savedFileName)) {
                    Toast.makeText(activity.context, 2131099680, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    ShareUtil.share(activity.context, activity.savedFileName);
                    return;
                }
            default:
                return;
        }
    }
}
