package com.prirara.changesound.dialog;

public abstract interface ValueListener {
	/**
	 * viewId is tv_share or tv_save from SeekBarDialog.
	 */
	public abstract void onValueSelected(int viewId);
}
