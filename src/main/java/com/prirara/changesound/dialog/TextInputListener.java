package com.prirara.changesound.dialog;

public abstract interface TextInputListener {
	/**
	 * Called after the dialog closes, with the field's text, which may be empty.
	 */
	public abstract void onTextConfirmed(String text);
}
