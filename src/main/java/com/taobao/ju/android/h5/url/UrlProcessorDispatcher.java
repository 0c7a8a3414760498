/*
 * Runs a page URL through a native processor and then a login processor, stopping at the first
 * that reports it handled; processParams is called separately and is not part of process.
 */
package com.taobao.ju.android.h5.url;

import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;

public class UrlProcessorDispatcher {

	private JuBaseWindVaneFragment fragment;

	public UrlProcessorDispatcher(JuBaseWindVaneFragment fragment) {
		this.fragment = fragment;
	}

	public boolean process(String url) {
		// Native routing gets the first chance, so login handling only sees URLs it declined.
		if (processNative(url))
			return true;
		if (processLogin(url))
			return true;
		return false;
	}

	public boolean processNative(String url) {
		// Each call builds a fresh processor; native processing is given only the activity.
		return new NativeUrlProcessor(fragment.getActivity()).process(url);
	}

	public boolean processLogin(String url) {
		return new LoginUrlProcessor(fragment).process(url);
	}

	public boolean processParams(String url) {
		return new UrlParamsProcessor(fragment).process(url);
	}
}
