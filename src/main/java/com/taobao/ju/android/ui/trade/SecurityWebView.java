/*
 * WebView subclass that passes every constructor through to WebView unchanged and filters which
 * JavaScript interface objects get bound. The names "accessibility" and "accessibilityTraversal"
 * are dropped, and on API levels below 17 no interface is added at all.
 */
package com.taobao.ju.android.ui.trade;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.taobao.verify.Verifier;

public class SecurityWebView extends WebView {

	public SecurityWebView(Context context) {
		super(context);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public SecurityWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SecurityWebView(Context context, AttributeSet attrs,
	                       int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SecurityWebView(Context context, AttributeSet attrs,
	                       int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public SecurityWebView(Context context, AttributeSet attrs,
	                       int defStyleAttr, boolean privateBrowsing) {
		super(context, attrs, defStyleAttr, privateBrowsing);
	}

	@SuppressLint("JavascriptInterface")
	@Override
	public void addJavascriptInterface(Object object, String name) {
		// A call that fails any of the three checks returns silently, so the page sees no object
		// under that name. Any other name on API 17 or higher reaches the WebView.
		if (!"accessibility".equals(name)
				&& !"accessibilityTraversal".equals(name)
				&& Build.VERSION.SDK_INT >= 17) {
			super.addJavascriptInterface(object, name);
		}
	}

}
