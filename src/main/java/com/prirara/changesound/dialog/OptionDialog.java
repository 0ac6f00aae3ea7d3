/*
 * Bottom sheet of save choices on BaseDialog's dark variant. Each option, and the back icon,
 * starts the dismissal. After the exit animation, onDismissed reports that view's id to the
 * listener.
 */
package com.prirara.changesound.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirara.changesound.R;

public final class OptionDialog extends BaseDialog implements
        View.OnClickListener {
    private View selectedView = null;
    private OptionListener listener;

    public OptionDialog(Context context, OptionListener listener) {
        // The byte value is unused; only its type selects the dark, full-width bottom constructor.
        super(context, (byte) 0);
        this.listener = listener;
    }

    @Override
    protected final View createContentView() {
        View view = LayoutInflater.from(this.context).inflate(
                R.layout.dialog_save_select, null);
        TextView messageText = (TextView) view
                .findViewById(R.id.tv_save_message);
        TextView ringText = (TextView) view
                .findViewById(R.id.tv_save_ring);
        TextView alarmText = (TextView) view
                .findViewById(R.id.tv_save_alarm);
        TextView onlySaveText = (TextView) view
                .findViewById(R.id.tv_only_save);
        ImageView cancelImg = (ImageView) view
                .findViewById(R.id.iv_back);
        messageText.setOnClickListener(this);
        ringText.setOnClickListener(this);
        alarmText.setOnClickListener(this);
        onlySaveText.setOnClickListener(this);
        cancelImg.setOnClickListener(this);
        return view;
    }

    @Override
    protected final void onDismissed() {
        super.onDismissed();
        // Every button reports its id, including iv_back. A background tap reports
        // nothing.
        if (this.selectedView != null) {
            this.listener.onOptionSelected(this.selectedView.getId());
            // Cleared so the next dismissal reports only its own click.
            this.selectedView = null;
        }
    }

    @Override
    public final void onClick(View view) {
        // dismiss only starts the animation, so selectedView is already set when onDismissed reads
        // it at the animation's end.
        dismiss();
        this.selectedView = view;
    }
}
