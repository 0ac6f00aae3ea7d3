package com.prirara.changesound.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentUtil {

	/** An intent that opens the address in the browser. */
	public static Intent getWebIntent(Context context, String url) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	}
}
