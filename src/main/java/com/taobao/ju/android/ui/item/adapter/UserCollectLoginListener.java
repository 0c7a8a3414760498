/*
 * Login callback for the collect feature. On success it lazily creates the adapter's collect
 * business, which requires mContext to be a JuActivity. It then queries the user's collection
 * through mNetListener. Failure and cancel do nothing.
 */
package com.taobao.ju.android.ui.item.adapter;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.injectproviders.ILoginListener;

class UserCollectLoginListener implements ILoginListener {
	final ItemBaseAdapter adapter;

	UserCollectLoginListener(ItemBaseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoginSuccess(int loginType) {
		if (adapter.mUserCollectBusiness == null) {
			adapter.mUserCollectBusiness = new UserCollectBusiness(adapter.mContext,
					(JuActivity) adapter.mContext);
		}
		// ensureNetListener runs before mNetListener is passed to the query.
		adapter.ensureNetListener();
		adapter.mUserCollectBusiness
				.queryUserCollectMsg(adapter.mNetListener);
	}

	@Override
	public void onLoginFailed() {

	}

	@Override
	public void onLoginCancel() {

	}
}
