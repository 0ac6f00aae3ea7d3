package com.prirara.changesound.dialog;

public interface ValueListener {
	/**
	 * viewId is tv_share or tv_save from SeekBarDialog.
	 */
	void onValueSelected(int viewId);
}
