package com.prirara.changesound.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.prirara.changesound.R;

import java.io.File;

public final class ShareUtil {

	/** Opens a share chooser that sends the file at path as audio. */
	public static void share(Context context, String path) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("audio/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
	}
}
