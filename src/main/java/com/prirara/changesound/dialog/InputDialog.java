/*
 * Centered text-entry dialog on BaseDialog's default variant, built from the dialog_save layout.
 * Pressing OK or cancel records the button and starts the dismissal. When the exit animation ends,
 * onDismissed passes the field's text to the listener, but only if OK was the button pressed.
 */
package com.prirara.changesound.dialog;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.changesound.R;

public final class InputDialog extends BaseDialog implements
        View.OnClickListener {
    private EditText inputField;
    private View clickedView;
    private TextInputListener listener;
    private TextView confirmButton;
    private TextView cancelButton;

    /**
     * The listener is called without a null check when OK closes the dialog, so it must be set by
     * then.
     */
    public InputDialog(Context context,
                       TextInputListener listener) {
        super(context);
        this.listener = listener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(context.getResources().getColor(R.color.alpha_black));

            View rootView = findViewById(R.id.ContentBottom);
            if (rootView != null) {
                // Overrides the true that BaseDialog set on the same root during construction.
                rootView.setFitsSystemWindows(false);
            }
        }
    }

    @Override
    protected final View createContentView() {
        LinearLayout layout = (LinearLayout) LayoutInflater
                .from(this.context).inflate(R.layout.dialog_save, null);
        // Assigned during the super constructor call, before this class's constructor body runs.
        this.inputField = ((EditText) layout
                .findViewById(R.id.et_input_filename));
        this.confirmButton = ((TextView) layout
                .findViewById(R.id.btn_ok));
        this.cancelButton = ((TextView) layout
                .findViewById(R.id.btn_cancel));
        this.confirmButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        return layout;
    }

    @Override
    protected final void onDismissed() {
        super.onDismissed();
        // Fires only for btn_ok. Closing through cancel or a background tap delivers nothing.
        if (this.clickedView != null
                && R.id.btn_cancel != this.clickedView.getId()
                && R.id.btn_ok == this.clickedView.getId()) {
            // The text is read when the animation ends, not at the click. It may be empty and is
            // passed exactly as typed, without trimming.
            this.listener.onTextConfirmed(this.inputField.getText()
                    .toString());
        }
        // Reset so a later close by a background tap is not mistaken for the old button.
        this.clickedView = null;
    }

    @Override
    public final void onClick(View view) {
        this.clickedView = view;
        dismiss();
    }
}
