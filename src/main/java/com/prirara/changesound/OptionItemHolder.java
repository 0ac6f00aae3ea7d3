/*
 * View holder that keeps one option row's title and icon views; OptionListAdapter stores it as the
 * row's tag.
 */
package com.prirara.changesound;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionItemHolder {
    TextView title;
    ImageView icon;
    final OptionListAdapter owner;

    OptionItemHolder(OptionListAdapter owner) {
        this.owner = owner;
    }
}
