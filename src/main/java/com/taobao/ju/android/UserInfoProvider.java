/*
 * Supplies the current login user id and session id to the message environment, reading both from
 * the login helper on every call.
 */
package com.taobao.ju.android;

import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.tao.messagekit.core.MsgEnvironment;

class UserInfoProvider implements MsgEnvironment.IInfo {

	final JuInitManager owner;

	UserInfoProvider(JuInitManager owner) {
		this.owner = owner;
	}

	@Override
	public String returnUserId() {
		return LoginHelper.getUserId();
	}

	@Override
	public String returnToken() {
		return LoginHelper.getSid();
	}

}
