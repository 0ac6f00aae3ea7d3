package com.prirara.changesound.dialog;

public abstract interface ConfirmListener {
	/**
	 * Called from the dismiss animation's end, after the dialog has closed through OK.
	 */
	public abstract void onConfirmed();
}
