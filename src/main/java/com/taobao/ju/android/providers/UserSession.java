package com.taobao.ju.android.providers;

import android.os.Bundle;

import com.taobao.ju.android.injectproviders.IAliLoginProvider;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * With no provider, string getters return an empty string, getUserIdLong returns 0, the boolean
 * checks return false, and getExtraBundle returns null. Login calls and setters are then ignored.
 */
public class UserSession {

	@ExternalInject
	public static IAliLoginProvider aliLoginProvider;

	public static String getUserId() {
		if (aliLoginProvider != null) {
			return aliLoginProvider.getUserId();
		}
		return "";
	}

	public static Long getUserIdLong() {
		if (aliLoginProvider != null) {
			return aliLoginProvider.getUserIdLong();
		}
		return 0L;
	}

	public static boolean hasLogin() {
		if (aliLoginProvider != null) {
			return aliLoginProvider.hasLogin();
		}
		return false;
	}

	public static void login() {
		if (aliLoginProvider != null) {
			aliLoginProvider.login();
		}
	}

	/**
	 * With no provider the listener is never called back, so a caller waiting on it waits forever.
	 */
	public static void login(ILoginListener loginListener, boolean needUpdateUserInfo) {
		if (aliLoginProvider != null) {
			aliLoginProvider.login(loginListener, needUpdateUserInfo);
		}
	}

	public static void login(boolean needUpdateUserInfo) {
		if (aliLoginProvider != null) {
			aliLoginProvider.login(needUpdateUserInfo);
		}
	}

	public static void login(ILoginListener loginListener, int loginScene) {
		if (aliLoginProvider != null) {
			aliLoginProvider.login(loginListener, loginScene);
		}
	}

	public static void refreshCookies() {
		if (aliLoginProvider != null) {
			aliLoginProvider.refreshCookies();
		}
	}

	public static String getSid() {
		if (aliLoginProvider != null) {
			return aliLoginProvider.getSid();
		}
		return "";
	}

	/**
	 * 是否登录且session没有过期
	 */
	public static boolean checkSessionValid() {
		if (aliLoginProvider != null) {
			return aliLoginProvider.checkSessionValid();
		}
		return false;
	}

	public static String getNick() {
		if (aliLoginProvider != null) {
			return aliLoginProvider.getNick();
		}
		return "";
	}

	/**
	 * Reads the provider's getIsSeller. Returns false when no provider is injected.
	 */
	public static boolean isSeller() {
		if (aliLoginProvider != null) {
			return aliLoginProvider.getIsSeller();
		}
		return false;
	}

	public static void setIsSeller(boolean seller) {
		if (aliLoginProvider != null) {
			aliLoginProvider.setIsSeller(seller);
		}
	}

	public static Bundle getExtraBundle() {
		if (aliLoginProvider != null) {
			return aliLoginProvider.getExtraBundle();
		}
		return null;
	}

	public static void setExtraBundle(Bundle extraBundle) {
		if (aliLoginProvider != null) {
			aliLoginProvider.setExtraBundle(extraBundle);
		}
	}

	public static String getEcode() {
		if (aliLoginProvider != null) {
			return aliLoginProvider.getEcode();
		}
		return "";
	}

	public static String getLoginToken() {
		if (aliLoginProvider != null) {
			return aliLoginProvider.getLoginToken();
		}
		return "";
	}

	public static String getSsoToken() {
		if (aliLoginProvider != null) {
			return aliLoginProvider.getSsoToken();
		}
		return "";
	}

}
