package com.taobao.ju.android.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;

import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.h5.activity.JuBaseWindVaneActivity;
import com.taobao.ju.android.order.helper.OrderActions;
import com.taobao.onlinemonitor.OnLineMonitor;

@UIUrl(urls = { "jhs://go/ju/webview" })
public class JuWindVaneActivity extends JuBaseWindVaneActivity implements OnLineMonitor.OnDesignatedActivityName {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so the "ActivityName" extra is already on the intent when
		// the base class's creation runs.
		initActivityNameForOnLineMonitor();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void updatePageProps() {
		super.updatePageProps();
	}

	@Override
	public void setShareResult(String action, final boolean result) {
		// Only records the share outcome in the inherited fields; the base implementation is not
		// called.
		mShareAction = action;
		mShareResult = result;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mWindVaneProps != null && mWindVaneProps.isRatePage) {
			OrderActions.refrshOrderPage();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mWindVaneFragment != null && mWindVaneFragment.webView != null) {
			// The web view gets the result first, and the base class gets it afterwards, so both
			// can react to it.
			mWindVaneFragment.webView.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initActivityNameForOnLineMonitor() {
		Intent intent = getIntent();
		// Example: data URI ".../m/jusp/abc/mtp.htm" gives "H5-abc"; an intent with no data URI
		// gives "H5-notJianZhan".
		intent.putExtra("ActivityName", getH5PageName(getUrl(intent)));
	}

	private String getUrl(Intent intent) {
		String uriStr = null;
		Uri uri = intent.getData();
		if (uri != null) {
			uriStr = uri.toString();
		}
		return uriStr;
	}

	private String getH5PageName(String url) {
		String urlKey = getUrlKey(url);
		return "NotJianZhan".equals(urlKey) ? "H5-notJianZhan" : "H5-" + urlKey;
	}

	private String getUrlKey(String url) {
		String urlKey = "NotJianZhan";// 默认不是简站的url抓取指定关键词
		if (url != null) {
			int prefixIndex = url.indexOf("m/jusp/");
			int start = prefixIndex + "m/jusp/".length();
			int end = url.indexOf("/mtp.htm");
			// The prefixIndex check is needed because a missing prefix gives -1 and start would
			// then be 6. The start <= end check rejects a "/mtp.htm" that appears before the
			// prefix ends.
			if (prefixIndex >= 0 && end >= 0 && start <= end) {
				urlKey = url.substring(start, end);
			}
		}
		return urlKey;
	}

	@Override
	protected void onPause() {
		// The script returns a JSON boolean, which arrives as the string "true" or "false". Any
		// other value, such as "null", leaves the page open.
		super.onPause();
		//针对简站的白屏做页面关闭处理
		mWindVaneFragment.webView.evaluateJavascript("(function() { return (!!document.body.innerHTML);})()", new ValueCallback<String>() {
			@Override
			public void onReceiveValue(String value) {
				if("false".equalsIgnoreCase(value)) {
					//白屏，关闭页面
					JuWindVaneActivity.this.finish();
				}
			}
		});
	}
}
