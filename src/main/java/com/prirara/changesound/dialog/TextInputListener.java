/*
 * Callback that receives the text InputDialog held when OK closed it.
 */
package com.prirara.changesound.dialog;

public interface TextInputListener {
	void onTextConfirmed(String text);
}
