/*
 * Wraps the static Login SDK calls and adds the app's own steps around login and logout. The login
 * variants first store optional state in static fields: a next_url bundle in sExtraBundle, or an
 * entry-point id in loginSource. Then they start the SDK flow. When a listener is given, a
 * receiver for login broadcasts is registered. It translates success, failure and cancel into
 * ILoginListener callbacks, updates the crash reporter's user nick, and unregisters itself after
 * the first terminal action. The getters delegate straight to Login. getUserIdLong adds parsing
 * with a zero fallback.
 */
package com.taobao.ju.android.common.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.business.PersonalCustomBusiness;
import com.taobao.ju.android.common.business.UpdateCpsTrackBusiness;
import com.taobao.ju.android.common.facade.AgooFacade;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.StringUtil;
import com.taobao.login4android.api.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

public class LoginHelper {
	/**
	 * Written by login(Bundle) and login(String), and never cleared by this class, so it keeps the
	 * latest bundle until one of those is called again.
	 */
	public static Bundle sExtraBundle;
	public static boolean isSeller = false;
	/**
	 * logUtil
	 */
	private static final String TAG = LoginHelper.class.getSimpleName();
	
	private static UpdateCpsTrackBusiness  cpsTrackBusiness;
	/**
	 * Set only by login(listener, int) and read when a success broadcast arrives. A receiver
	 * therefore reports the value current at that moment, not the one it was registered with.
	 */
	static int  loginSource;
	

	/**
	 * 如果只关心部分方法又不想写所有方法的实现,请使用Adapter
	 * 
	 */
	public abstract static class LoginListenerAdapter implements ILoginListener {
		public void onLoginSuccess(final int source) {}
		public void onLoginFailed() {}
		public void onLoginCancel() {}
	}

	/**
	 * 刷新cookie
	 */
	public static void refreshCookies() {
		Login.refreshCookies();
	}

	/**
	 * 进入登录流程.
	 */
	public static void login() {
		Login.login(true);
	}

	/**
	 * 进入登录流程
	 * 
	 * @param isLogoutMainAccount
	 *            是否登出主账号.
	 */
	public static void login(boolean isLogoutMainAccount) {
		Login.login(isLogoutMainAccount);
	}
	/**
	 * 初次登录调转网页链接
	 * @param prExtraBundle
	 *             Key：String next_url，value：网页链接
	 */
	public static void login(Bundle prExtraBundle) {
		sExtraBundle = prExtraBundle;
		Login.login(true);
	}

	/**
	 * @param listener 
	 * 			登录监听器
	 * @param pSource
	 * 			登录入口
	 */
	public static void login(final ILoginListener listener,int pSource) {
		loginSource = pSource;
		loginWithListener(listener);
	}
	/**
	 * @param pExtra
	 *            网页链接，以next_url传入
	 */
	public static void login(String pExtra) {
		// Replaces any earlier bundle with a new one holding only the next_url entry.
		sExtraBundle = new Bundle();
		sExtraBundle.putString("next_url", pExtra);
		Login.login(true);
	}
	
	private static void loginWithListener(final ILoginListener listener) {
		// Passes true for isLogoutMainAccount, the same value login() uses.
		login(listener, true);
	}
	/**
	 * @param listener 登入登录的监听器
	 * @param isLogoutMainAccount 是否登出主账号
	 */
	public static void login(final ILoginListener listener, boolean isLogoutMainAccount) {
		// With a null listener, no receiver is registered and only the SDK flow starts.
		if(listener != null){
			BroadcastReceiver receiver = new BroadcastReceiver() {
				public void onReceive(Context context, Intent intent) {
					// A broadcast with no usable action unregisters the receiver, so the listener
					// then gets no callback at all.
					if(listener == null || intent == null || StringUtil.isEmpty(intent.getAction())) {
						LoginBroadcastHelper.unregisterLoginReceiver(AppHolder.getApplication(), this);
						return;
					}
					
					// Enum.valueOf throws IllegalArgumentException for an action string that
					// matches no LoginAction constant.
					switch (LoginAction.valueOf(intent.getAction())) {
						case NOTIFY_LOGIN_SUCCESS:
							// On success, personal info is fetched, the nick goes to the crash
							// reporter, the listener gets the shared loginSource, and the CPS
							// track is updated. Each terminal case unregisters the receiver, while
							// other actions fall to default and keep it registered.
							new PersonalCustomBusiness(AppHolder.getApplication(),null).getPersonalCustomInfo(new Integer(1));
							String nick = LoginHelper.getNick();
							MotuCrashReporter.getInstance().setUserNick(nick);
							listener.onLoginSuccess(loginSource);
							getCpsTrackBusiness().updateCpsTrack(null);
							LoginBroadcastHelper.unregisterLoginReceiver(AppHolder.getApplication(),this);
							break;
						case NOTIFY_LOGIN_FAILED:
							MotuCrashReporter.getInstance().setUserNick(null);
							listener.onLoginFailed();
							LoginBroadcastHelper.unregisterLoginReceiver(AppHolder.getApplication(),this);
							break;
						// A reset-status broadcast is handled exactly like a cancel.
						case NOTIFY_RESET_STATUS:
						case NOTIFY_LOGIN_CANCEL:
							MotuCrashReporter.getInstance().setUserNick(null);
							listener.onLoginCancel();
							LoginBroadcastHelper.unregisterLoginReceiver(AppHolder.getApplication(),this);
							break;
						default:
							break;
					}
				}
			};
			// The receiver is registered before the flow starts, so a result broadcast sent during
			// the flow reaches it.
			LoginBroadcastHelper.registerLoginReceiver(AppHolder.getApplication(),receiver);
		}
		Login.login(isLogoutMainAccount);
	}

	/**
	 * 退出登录
	 */
	public static void logout() {
		// Besides the SDK logout, the push alias is removed and the crash reporter's nick is
		// cleared.
		Login.logout(false);
		AgooFacade.removeAlias();
		MotuCrashReporter.getInstance().setUserNick(null);
	}


	static UpdateCpsTrackBusiness getCpsTrackBusiness() {
		// Created on first use and reused for every later CPS track update.
		if(cpsTrackBusiness == null) {
			cpsTrackBusiness = new UpdateCpsTrackBusiness(AppHolder.getApplication(), null);
		}
		return cpsTrackBusiness;
	}

	/**
	 * 判断是否已经登陆
	 * 
	 * @return
	 */
	public static boolean hasLogin() {
		boolean isLogin = false;
		// Any Throwable from the session check is printed and reported as not logged in.
		try {
			isLogin = Login.checkSessionValid();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return isLogin;
	}
	/**
	 * 获取用户的nick
	 * 
	 * @return
	 */
	public static String getNick() {
		return Login.getNick();
	}
	/**
	 * 获取用户Ecode
	 * 
	 */
	public static String getEcode() {
		return Login.getEcode();
	}
	/**
	 * 获取用户sid
	 * 
	 */
	public static String getSid() {
		return Login.getSid();
	}
	public static String getUserId() {
		return Login.getUserId();
	}

	/**
	 * 获取Login_Token
	 */
	public static String getLoginToken() {
		return Login.getLoginToken();
	}
	/**
	 * 获取ssotoken
	 */
	public static String getSsoToken() {
		return Login.getSsoToken();
	}


	/**
	 * Returns 0 when the user id is empty or not a valid long. For example, "abc" causes a logged
	 * NumberFormatException and the result is 0L.
	 */
	public static Long getUserIdLong() {
		Long ret = 0L;
		
		try {
			if(!TextUtils.isEmpty(Login.getUserId())) {
				ret = Long.parseLong(Login.getUserId());
			}
		} catch(Exception e) {
			LogUtil.e(TAG, e);
		}
		
		return ret;
	}

}
