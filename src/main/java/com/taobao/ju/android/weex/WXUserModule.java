/*
 * Exposes the app's login state to Weex pages: getUserInfo reports whether someone is signed in,
 * and login either answers at once when a session exists or starts the login flow and waits for
 * its broadcast. Replies reach the page through WXSDKEngine.callback, keyed by this module's
 * instance id and the callback id the page passed in. The inner receiver keeps that callback id
 * from the start of login until the outcome broadcast arrives.
 */
package com.taobao.ju.android.weex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.verify.Verifier;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

import java.util.HashMap;
import java.util.Map;

public class WXUserModule extends WXModule {

	public WXUserModule() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * Signed in here means both nick and user id are non-empty; otherwise only the flag is sent,
	 * as {isLogin: "false"}. The flag values are the strings "true" and "false", not booleans.
	 */
	@WXModuleAnno
	public void getUserInfo(String callback) {
		String nick = LoginHelper.getNick();
		String userId = LoginHelper.getUserId();
		Map<String, Object> result = new HashMap<String, Object>();
		if (!TextUtils.isEmpty(nick) && !TextUtils.isEmpty(userId)) {
			result.put("isLogin", "true");
			result.put("nick", nick);
			result.put("userId", userId);
		} else {
			result.put("isLogin", "false");
		}
		WXSDKEngine.callback(mWXSDKInstance.getInstanceId(), callback, result);
	}

	/**
	 * A session counts as present when the sid is non-null, which is a different test from
	 * getUserInfo, so the two can disagree when a sid exists but the nick or user id is empty.
	 */
	@WXModuleAnno
	public void login(String callback) {
		if (isLogin()) {
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("status", "success");
			Map<String, Object> info = new HashMap<String, Object>();
			String nick = LoginHelper.getNick();
			String userId = LoginHelper.getUserId();
			info.put("nick", nick);
			info.put("userId", userId);
			result.put("info", info);
			WXSDKEngine.callback(mWXSDKInstance.getInstanceId(), callback, result);
		} else {
			// The receiver is registered before login starts, so the outcome broadcast has a
			// listener that already holds this callback id.
			WXBroadcastReceiver receiver=new WXBroadcastReceiver();
			receiver.setCallback(callback);
			LoginBroadcastHelper.registerLoginReceiver(mWXSDKInstance.getContext(),receiver);
			LoginHelper.login();
		}
	}

	private boolean isLogin(){
		return LoginHelper.getSid() !=null;
	}
	
	public class WXBroadcastReceiver extends BroadcastReceiver {
		private String callback="";

		public WXBroadcastReceiver() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}
		
		public void setCallback(String callback) {
			this.callback = callback;
		}
		
		public String getCallback(){
			return callback;
		}
		
		/**
		 * Cancel and failure report status failed, register success reports success without info,
		 * and login success adds the current nick and user id. Each of these unregisters the
		 * receiver first, so one login attempt gets one reply. A logout broadcast is ignored and
		 * leaves the receiver registered.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				LoginAction action = LoginAction.valueOf(intent.getAction());
				if(action != null){
					switch(action){
					case NOTIFY_LOGIN_CANCEL:
					case NOTIFY_LOGIN_FAILED:
						LoginBroadcastHelper.unregisterLoginReceiver(mWXSDKInstance.getContext(), this);
						Map<String, Object> failedResult=new HashMap<String, Object>();
						failedResult.put("status", "failed");
						WXSDKEngine.callback(mWXSDKInstance.getInstanceId(), callback, failedResult);
						break;
					case NOTIFY_REGISTER_SUCCESS:
						LoginBroadcastHelper.unregisterLoginReceiver(mWXSDKInstance.getContext(), this);
						Map<String, Object> result=new HashMap<String, Object>();
						result.put("status", "success");
						WXSDKEngine.callback(mWXSDKInstance.getInstanceId(), callback, result);
						break;
					case NOTIFY_LOGIN_SUCCESS:
						LoginBroadcastHelper.unregisterLoginReceiver(mWXSDKInstance.getContext(), this);
						Map<String, Object> loginResult=new HashMap<String, Object>();
						loginResult.put("status", "success");
						Map<String, Object> info = new HashMap<String, Object>();
						String nick = LoginHelper.getNick();
						String userId = LoginHelper.getUserId();
						info.put("nick", nick);
						info.put("userId", userId);
						loginResult.put("info", info);
						WXSDKEngine.callback(mWXSDKInstance.getInstanceId(), callback, loginResult);
						break;
					case NOTIFY_LOGOUT:
						break;
					}
				}
			}
		}
	}
	
}
