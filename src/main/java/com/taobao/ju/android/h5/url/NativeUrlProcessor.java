/*
 * Sends URLs that start with the app's own scheme prefix to native navigation and reports them as
 * handled. The SPM value taken from the URL goes along as an extra.
 */
package com.taobao.ju.android.h5.url;

import android.app.Activity;
import android.os.Bundle;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.track.spm.SpmUtil;

public class NativeUrlProcessor extends BaseUrlProcessor {

	public NativeUrlProcessor(Activity activity) {
		super(activity);
	}

	/**
	 * @return 该URL已处理，直接返回true;否则返回false.
	 */
	@Override
	public boolean process(String url) {
		boolean isNative = false;
		if (shouldHandleNativeUrl(url)) {
			isNative = true;
			handleNativeUrl(url);
		}
		return isNative;
	}

	private boolean shouldHandleNativeUrl(String url) {
		// Only the longer prefix is matched without regard to case. So "JHSexsupport..." matches,
		// but "JHS..." does not.
		return url != null
				&& (url.startsWith("jhs") || url.toLowerCase().startsWith(
						"jhsexsupport"));
	}

	private void handleNativeUrl(String url) {
		Bundle extras = new Bundle();
		extras.putString(ParamType.PARAM_SPM_URL.name, SpmUtil.getSpmFromUrl(url));
		JuNavigator.from(mActivity).withExtras(extras).toUri(url);
	}
}
