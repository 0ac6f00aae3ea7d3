package com.prirara.changesound.dialog;

public interface OptionListener {
	/**
	 * viewId is one of tv_save_message, tv_save_ring, tv_save_alarm, tv_only_save, or iv_back.
	 */
	void onOptionSelected(int viewId);
}
