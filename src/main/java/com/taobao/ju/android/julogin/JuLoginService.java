/*
 * Exposes login operations to bound clients through an ILogin AIDL stub. onBind returns the single
 * LoginBinder created with the service. Each binder method delegates to the LoginController
 * singleton, except bindAlipay, which goes to Login. Logout with rpcCall set also posts an
 * OpenLoginPageTask to the UI thread, and applyToken wraps the caller's callback before handing it
 * to the controller.
 */
package com.taobao.ju.android.julogin;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.taobao.ju.android.app.AppContext;
import com.taobao.login4android.Login;
import com.taobao.login4android.api.aidl.ILogin;
import com.taobao.login4android.api.aidl.ITokenCallback;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.thread.LoginThreadHelper;

public class JuLoginService extends Service {
	
	/**
	 * Created once with the service, so every client binding receives this same binder instance.
	 */
	LoginBinder binder = new LoginBinder();

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	class LoginBinder extends ILogin.Stub {

		final JuLoginService service = JuLoginService.this;

		@Override
		public void initInjectVst() throws RemoteException {
			LoginController.getInstance().initInjectVst();
		}

		@Override
		public void loginByKey(String vm, int loginSite) throws RemoteException {
			LoginController.getInstance().loginByKey(vm, loginSite);
		}

		@Override
		public void logout(boolean rpcCall) throws RemoteException {
			LoginController.getInstance().logout();
			// Binder calls from other processes arrive on binder pool threads, so the page-opening
			// task is posted to the UI thread, and only after the controller's logout returns.
			if (rpcCall) {
				LoginThreadHelper.runOnUIThread(new OpenLoginPageTask(this));
			}
		}

		@Override
		public void loginWithBundle(boolean flag, Bundle bundle)
				throws RemoteException {
			LoginController.getInstance().autoLogin(flag, bundle);
		}

		@Override
		public void navByScene(String scene) throws RemoteException {
			LoginController.getInstance().navToWebViewByScene(
					AppContext.getApplication(), scene);
		}

		@Override
		public boolean refreshCookies() throws RemoteException {
			// Fixed flags true and false are passed, and the controller's boolean goes back to the
			// remote caller unchanged.
			return LoginController.getInstance().refreshCookies(true, false);
		}

		@Override
		public void clearHistoryNames() throws RemoteException {
			LoginController.getInstance().clearHistoryNames();
		}

		@Override
		public void bindAlipay(String alipayId, String alipaySessionDO)
				throws RemoteException {
			Login.bindAlipay(alipayId, alipaySessionDO);
		}

		@Override
		public void userLogin() throws RemoteException {
			LoginController.getInstance().userLogin(true);
		}

		@Override
		public void applyToken(ITokenCallback callback) {
			// The client's callback reaches the controller only through a TokenCallbackWrapper
			// built with this binder.
			LoginController.getInstance().applyToken(
					new TokenCallbackWrapper(this, callback));
		}
	}

}
