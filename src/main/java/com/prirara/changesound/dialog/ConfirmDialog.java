/*
 * Centered yes/no prompt on BaseDialog's default variant, built from the dialog_tips layout with a
 * message and two buttons. A click records which button was pressed and starts the dismissal. Once
 * the exit animation ends, onDismissed calls the listener if that button was OK.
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

public final class ConfirmDialog extends BaseDialog implements
		View.OnClickListener {
	private TextView messageView;
	private View clickedView;
	private TextView confirmButton;
	private TextView cancelButton;
	private ConfirmListener listener;

	/**
	 * The listener must be non-null whenever OK can be pressed, because onDismissed calls it
	 * without a check.
	 */
	public ConfirmDialog(Context context,
			ConfirmListener listener) {
		super(context);
		this.listener = listener;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(context.getResources().getColor(
					R.color.alpha_black));

			View rootView = findViewById(R.id.ContentBottom);
			if (rootView != null) {
				// Undoes the true that BaseDialog.buildLayout set on this root.
				rootView.setFitsSystemWindows(false);
			}
		}
	}

	@Override
	protected final View createContentView() {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(
				this.context).inflate(R.layout.dialog_tips, null);
		this.messageView = ((TextView) layout
				.findViewById(R.id.tv_message));
		this.confirmButton = ((TextView) layout
				.findViewById(R.id.btn_ok));
		this.cancelButton = ((TextView) layout
				.findViewById(R.id.btn_cancel));
		this.confirmButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		return layout;
	}

	/**
	 * Works only after construction, because messageView is assigned in createContentView during
	 * the super call.
	 */
	public final void setMessage(int resId) {
		this.messageView.setText(resId);
	}

	@Override
	protected final void onDismissed() {
		super.onDismissed();
		// Only btn_ok confirms. Cancel or a background tap does nothing.
		if (this.clickedView != null
				&& R.id.btn_cancel != this.clickedView.getId()
				&& R.id.btn_ok == this.clickedView.getId()) {
			this.listener.onConfirmed();
		}
		// Cleared after every dismissal so a later background tap is not taken for the earlier
		// button.
		this.clickedView = null;
	}

	@Override
	public final void onClick(View view) {
		// Stored before dismiss, which only starts the animation; onDismissed reads it when the
		// animation ends.
		this.clickedView = view;
		dismiss();
	}
}
