/*
 * Reacts to the login popup raised by LikeClickListener. After a successful login it reloads the
 * user's collected items through the adapter, and a cancel does nothing.
 */
package com.taobao.ju.android.compat.adapter.listitem.adapter;

import api.mtop.ju.service.UserCollectService;

import com.taobao.ju.android.compat.activity.JuActivity;
import com.taobao.ju.android.compat.ui.popup.LoginPopupWindow;

/*package */class LoginCallback implements LoginPopupWindow.LoginStateListener {
	final LikeClickListener owner;
	LoginCallback(LikeClickListener owner){
		this.owner = owner;
	}
	@Override
	public void onSuccess(int state) {
		// Reaches the adapter through its owner and builds the service on first use, as
		// LikeClickListener does.
		if (owner.adapter.mUserCollectBusiness == null) {
			owner.adapter.mUserCollectBusiness = new UserCollectService(owner.adapter.mContext,(JuActivity) owner.adapter.mContext);
		}
		owner.adapter.ensureNetListener();
		owner.adapter.mUserCollectBusiness.queryUserCollectMsg(owner.adapter.mNetListener);
	}
	@Override
	public void onCancel(int state) {
		//do nothing
	}
}
