/*
 * Handles login URLs caught inside a WindVane fragment. process accepts a URL only when it is
 * non-null, the app state allows auto-login and the environment config treats it as a login URL.
 * handleLoginUrl then records the login state in the fragment's props. With a session already
 * present it may refresh the login and then reloads the page; otherwise it starts a login that
 * reports back through the fragment's listener.
 */
package com.taobao.ju.android.h5.url;

import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.providers.UserSession;

/**
 * 登录相关处理
 *
 */
public class LoginUrlHandler extends BaseUrlProcessor {
	private com.taobao.ju.android.h5.model.wvprops.WindVaneProps props;
	//上次调用login方法的时间
	private static long lastLoginTime = 0;
	private JuBaseWindVaneFragment fragment;

	public LoginUrlHandler(JuBaseWindVaneFragment fragment) {
		super(fragment.getJuActivity());
		this.fragment = fragment;
		this.props = fragment.wvProps;
	}

	/* (non-Javadoc)
	 * @see com.taobao.ju.android.h5.url.BaseUrlProcessor#process(java.lang.String)
	 */
	@Override
	public boolean process(String url) {
		if (isAutoLoginUrl(url)) {
			handleLoginUrl(url);
			return true;
		}
		return false;
	}

	/**
	 * 是否为自动登录连接
	 * @param url
	 * @return
	 */
	private boolean isAutoLoginUrl(String url) {
		boolean isAutoLogin = false;
		if (url != null) {
			if (JuAppState.getInstance().isSupportAutoLogin()){
				if (EnvConfig.isLoginUrl(url)) {
					isAutoLogin = true;
				}
			}
		}

		return isAutoLogin;
	}

	/**
	 * 处理登录相关URL
	 * @param url
	 */
	public void handleLoginUrl(String url) {
		// props.isLoginHandled ends up true only when a session already exists, and the fragment
		// can read it after this call.
		props.isLoginHandled = UserSession.hasLogin();
		if (props.isLoginHandled) {
			// 已登录时，距上次调用超过30分钟才再次调用login
            long time = System.currentTimeMillis()-lastLoginTime;
            // lastLoginTime is static, so the 30-minute window (30*60*1000 = 1,800,000 ms) is
            // shared by every instance in the process; because it starts at 0, the first logged-in
            // call always triggers login(false).
            if(time>=30*60*1000){
                UserSession.login(false);
                lastLoginTime = System.currentTimeMillis();
            }
            // The reload runs on every logged-in call, even when the timed login above was
            // skipped.
            fragment.reloadAfterLogin();
			return;
		}
		UserSession.login(fragment.loginListener, 105);
	}

}
