/*
 * One-button notice on BaseDialog's char-marker variant: full width at the bottom, on the
 * alpha_win2 tint. setMessage sets its text, and the tv_ok button just dismisses it with the usual
 * animation.
 */
package com.prirara.changesound.dialog;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.changesound.R;

public final class MessageDialog extends BaseDialog implements
        View.OnClickListener {
    private TextView messageView;

    public MessageDialog(Context context) {
        // The character value is ignored; only its type picks the light bottom constructor.
        super(context, '\0');

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(context.getResources().getColor(R.color.alpha_black));

            View rootView = findViewById(R.id.ContentBottom);
            if (rootView != null) {
                // Reverses BaseDialog's setting of true on the same root view.
                rootView.setFitsSystemWindows(false);
            }
        }
    }

    @Override
    protected final View createContentView() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(
                context).inflate(R.layout.dialog_buttom_tips, null);
        this.messageView = ((TextView) layout
                .findViewById(R.id.tv_message));
        ((TextView) layout.findViewById(R.id.tv_ok)).setOnClickListener(
                this);
        return layout;
    }

    /**
     * Must be called after construction, because messageView is set while the super constructor
     * builds the content.
     */
    public final void setMessage(int resId) {
        this.messageView.setText(resId);
    }

    @Override
    protected final void onDismissed() {
        super.onDismissed();
    }

    @Override
    public final void onClick(View view) {
        // Only tv_ok is wired here, and it simply closes the dialog; onDismissed adds nothing
        // beyond the base.
        dismiss();
    }
}
