package com.prirara.changesound.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.prirara.changesound.R;

public final class BannerUtil {

	/** Shows the banner title with the text resId; the banner's back arrow closes the screen. */
	public static void setTitle(final Activity activity, int resId) {
		TextView title = (TextView) activity.findViewById(R.id.banner_title);
		title.setVisibility(View.VISIBLE);
		title.setText(resId);
		View back = activity.findViewById(R.id.banner_left);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}
}
