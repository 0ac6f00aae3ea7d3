/*
 * Holder for the views of one sound row in SoundListAdapter, from the title and icon to the round
 * progress view and the action texts; it holds only references and no behavior.
 */
package com.prirara.changesound;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.changesound.view.RoundProgressView;

final class SoundItemHolder {
    TextView title;
    TextView index;
    TextView date;
    TextView duration;
    ImageView icon;
    TextView shareText;
    RoundProgressView progressView;
    LinearLayout container;
    TextView messageText;
    TextView ringText;
    TextView alarmText;
    TextView deleteText;
    final SoundListAdapter owner;

    SoundItemHolder(SoundListAdapter soundListAdapter) {
        this.owner = soundListAdapter;
    }
}
