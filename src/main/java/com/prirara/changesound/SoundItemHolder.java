package com.prirara.changesound;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.changesound.view.RoundProgressView;

/**
 * View references for one row of SoundListAdapter. Every field stays null until the adapter
 * assigns it.
 */
final class SoundItemHolder {
    TextView title;
    TextView date;
    TextView duration;
    TextView size;
    ImageView icon;
    TextView label;
    RoundProgressView progressView;
    LinearLayout container;
    TextView nameText;
    TextView timeText;
    TextView sizeText;
    TextView extraText;
    final SoundListAdapter owner;

    SoundItemHolder(SoundListAdapter soundListAdapter) {
        this.owner = soundListAdapter;
    }
}
