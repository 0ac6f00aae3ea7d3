/*
 * Callback that ConfirmDialog fires once its OK button closes it.
 */
package com.prirara.changesound.dialog;

public interface ConfirmListener {
	void onConfirmed();
}
