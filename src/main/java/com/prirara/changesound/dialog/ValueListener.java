package com.prirara.changesound.dialog;

public abstract interface ValueListener {
	/**
	 * viewId is text_left or text_right from SeekBarDialog.
	 */
	public abstract void onValueSelected(int viewId);
}
