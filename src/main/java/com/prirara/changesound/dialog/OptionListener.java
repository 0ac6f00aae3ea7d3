package com.prirara.changesound.dialog;

public abstract interface OptionListener {
	/**
	 * viewId is one of dialog_option_1 to dialog_option_4, or dialog_option_cancel.
	 */
	public abstract void onOptionSelected(int viewId);
}
