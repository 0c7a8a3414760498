/*
 * On login success, posts a Message with what 9530 and arg1 1 to DetailHandler under the layout's
 * detail-state key; failed and cancelled logins do nothing.
 */
package com.taobao.ju.android.detail.widget;

import android.os.Message;

import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.detail.DetailHandler;

class CollectLoginListener implements LoginHelper.LoginListener {
	final DetailCollectLayout layout;

	CollectLoginListener(final DetailCollectLayout _layout) {
		layout = _layout;
	}

	@Override
	public void onLoginSuccess(int requestCode) {
		Message _msg = Message.obtain();
		_msg.what = 9530;
		_msg.arg1 = 1;
		DetailHandler.sendMessage(layout.mDetailInfoState.key, _msg);
	}

	@Override
	public void onLoginFailed() {
	}

	@Override
	public void onLoginCancel() {
	}
}
