/*
 * Handles auto-login URLs when the app allows auto-login. If the user is already logged in, it may
 * refresh the login, then asks the fragment to reload. Otherwise it starts a login that reports
 * back to the fragment's login listener. The result is also recorded in the fragment's shared
 * WindVane props.
 */
package com.taobao.ju.android.h5.url;

import com.taobao.ju.android.adapters.AliLoginAdapter;
import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;

public class LoginUrlProcessor extends BaseUrlProcessor {
	private JuBaseWindVaneFragment mFragment;
	private WindVaneProps mWindVaneProps;
	/**
	 * Static, so every instance shares it. It starts at zero, so the first logged-in call in the
	 * process always refreshes.
	 */
	private static long sLastLoginTime;

	public LoginUrlProcessor(JuBaseWindVaneFragment fragment) {
		super(fragment.getJuActivity());
		mFragment = fragment;
		mWindVaneProps = fragment.wvProps;
	}

	@Override
	public boolean process(String url) {
		boolean isLoginUrl = false;
		if (shouldHandleLoginUrl(url)) {
			isLoginUrl = true;
			handleLoginUrl(url);
		}
		return isLoginUrl;
	}

	private boolean shouldHandleLoginUrl(String url) {
		return url != null && Ju.getInstance().isSupportAutoLogin
				&& EnvConfig.isLoginUrl(url);
	}

	public void handleLoginUrl(String url) {
		// Sets the shared props flag to the current login state before branching, so the fragment
		// can read it later.
		mWindVaneProps.isLoginHandled = AliLoginAdapter.hasLogin();
		if (mWindVaneProps.isLoginHandled) {//已登录
			reloadAfter30Min();
			mFragment.reloadAfterLogin();
		} else {//未登录
			AliLoginAdapter.login(mFragment.loginListener,
					105);
		}
	}

	private void reloadAfter30Min() {
		// 1000*60*30 is 1,800,000 ms. A call made 29 minutes after the last refresh skips the
		// refresh, but the page reload below still happens.
		if (System.currentTimeMillis() - sLastLoginTime >= 1000 * 60 * 30) {
			AliLoginAdapter.login(false);
			sLastLoginTime = System.currentTimeMillis();
		}
	}

}
