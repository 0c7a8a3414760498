/*
 * Default no-data click. It opens the config map's "url" when the value is a non-empty URL
 * starting with the webview scheme or "http". Any other value, or a failed navigation, sends the
 * user home with CLEAR_TOP.
 */
package com.taobao.ju.android.errorpage;

import android.content.Intent;
import android.view.View;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.sdk.util.StringUtils2;

class NoDataListener implements View.OnClickListener {

	final JuPageErrorOrLoadingFragment fragment;

	NoDataListener(JuPageErrorOrLoadingFragment prompt) {
		this.fragment = prompt;
	}

	@Override
	public void onClick(View v) {
		String url=(String) fragment.mConfigMap.get("url");
	
		// Example: a URL-shaped value with another scheme passes this check but matches no prefix
		// below, so no navigation happens.
		if (StringUtils2.isNotEmpty(url)&&StringUtils2.isUrl(url)) {
			try {
				if (url.startsWith("jhs://go/ju/webview")
						|| url.startsWith("http")
						|| url.startsWith("https")) {
					JuNavigator.from(fragment.getActivity()).toUri(url);
				}
			}
			catch (Exception e) {
				// If navigating to the configured url throws, the user is sent home instead.
				JuNavigator.from(fragment.getActivity()).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).toUri("jhs://go/ju/home"); 
			}
			
		} else {
			JuNavigator.from(fragment.getActivity()).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).toUri("jhs://go/ju/home"); 
		}
	}

}
