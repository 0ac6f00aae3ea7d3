/*
 * One onClick dispatches several extra actions by view id. The recommend button builds a
 * plain-text share intent with the app name and package name and shows a chooser. Three rows open
 * fixed web pages through IntentUtil, one row launches another installed app by package name, and
 * clear-cache first asks for confirmation through ConfirmDialog. onCreate also starts
 * StorageSizeRunnable on a background thread.
 */
package com.prirara.changesound;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prirara.changesound.base.BaseActivity;
import com.prirara.changesound.dialog.ConfirmDialog;
import com.prirara.changesound.util.BannerUtil;
import com.prirara.changesound.util.IntentUtil;

public class MoreActivity extends BaseActivity implements View.OnClickListener {

	TextView clearCacheView;
	private TextView recommendView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_recommend:
			Context ctx = this.context;
			// Only a missing string resource is caught here, and that case shows a failure toast
			// instead of the chooser.
			try {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享给你");
				shareIntent.putExtra(Intent.EXTRA_TEXT,
						"最好用的变声软件-" + ctx.getString(R.string.app_name)
								+ ",下载地址:http://android.myapp.com/myapp/detail.htm?apkName="
								+ ctx.getPackageName());
				ctx.startActivity(Intent.createChooser(shareIntent, "分享给你"));
			} catch (Resources.NotFoundException e) {
				Toast.makeText(ctx, "分享失败", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			break;
		case R.id.ll_baidu:
			String url1 = "http://www.baidu.com";
			// Each web row builds its intent through IntentUtil and starts it directly.
			Intent iBaidu = IntentUtil.getWebIntent(this, url1);
			startActivity(iBaidu);
			break;
		case R.id.ll_jingdong:
			String url2 = "http://www.jd.com";
			Intent iJings = IntentUtil.getWebIntent(this, url2);
			startActivity(iJings);
			break;
		case R.id.ll_taobao:
			String url3 = "http://www.taobao.com";
			Intent iTaobao = IntentUtil.getWebIntent(this, url3);
			startActivity(iTaobao);
			break;
		case R.id.ll_weixin:
			String weixin = "com.tencent.mm";
			Intent weixinIntent = getPackageManager()
					.getLaunchIntentForPackage(weixin);
			// null when the app is not installed
			if (weixinIntent != null) {
				startActivity(weixinIntent);
			}
			break;
		case R.id.tv_clear_cache:
			// Clearing waits on the confirm dialog, which passes the user's answer to
			// ClearCacheListener.
			ConfirmDialog dialog = new ConfirmDialog(this.context, new ClearCacheListener(this));
			dialog.setMessage(R.string.clear_cache_tips);
			dialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		BannerUtil.setTitle(this, R.string.more);
		clearCacheView = (TextView) findViewById(R.id.tv_clear_cache);
		recommendView = (TextView) findViewById(R.id.tv_recommend);
		clearCacheView.setOnClickListener(this);
		recommendView.setOnClickListener(this);

		// This starts after clearCacheView and recommendView are assigned, on its own thread so
		// onCreate does not wait for it.
		new Thread(new StorageSizeRunnable(this)).start();

		findViewById(R.id.ll_baidu).setOnClickListener(this);
		findViewById(R.id.ll_jingdong).setOnClickListener(this);
		findViewById(R.id.ll_taobao).setOnClickListener(this);
		findViewById(R.id.ll_weixin).setOnClickListener(this);
	}
}
