/*
 * On login success, posts a Message with what 9529 and arg1 1 to DetailHandler under the item-info
 * layout's detail-state key; failed and cancelled logins do nothing.
 */
package com.taobao.ju.android.detail.widget;

import android.os.Message;

import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.detail.DetailHandler;

class ItemInfoLoginListener implements LoginHelper.LoginListener {
	final DetailJuItemInfoLayout layout;

	ItemInfoLoginListener(final DetailJuItemInfoLayout _layout) {
		layout = _layout;
	}

	@Override
	public void onLoginSuccess(int requestCode) {
		Message _msg = Message.obtain();
		_msg.what = 9529;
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
