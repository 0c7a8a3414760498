/*
 * Runs a WebView fragment's URL through the native handler and then the login handler. It stops at
 * the first one that takes the URL. Each call builds a new handler.
 */
package com.taobao.ju.android.h5.url;

import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;

public class UrlProcessor {
	private JuBaseWindVaneFragment mFragment;

	public UrlProcessor(JuBaseWindVaneFragment juWindVaneFragment) {
		this.mFragment = juWindVaneFragment;
	}

	public boolean process(String url) {
		// Short-circuit order: the login handler runs only if the native one declined. The params
		// handler is not part of this chain.
		return processNative(url) || processLogin(url);
	}

	/**
	 * @note 应首先拦截
	 */
	public boolean processNative(String url) {
		return new NativeUrlProcessor(mFragment.getActivity()).process(url);
	}

	public boolean processLogin(String url) {
		return new LoginUrlProcessor(mFragment).process(url);
	}

	public boolean processParams(String url) {
		return new ParamUrlProcessor(mFragment).process(url);
	}

}
