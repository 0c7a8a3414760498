/*
 * Base for URL handlers that keeps the Activity passed in.
 */
package com.taobao.ju.android.h5.url;

import android.app.Activity;

public abstract class BaseUrlProcessor implements IUrlProcessor {
	protected Activity mActivity;
	
	public BaseUrlProcessor(Activity activity) {
		mActivity = activity;
	}
}
