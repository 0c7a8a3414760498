/*
 * Login callback tied to one AddressListPresenterImpl; after a successful login with request code
 * 2000, it reloads the address list with seller id "0", and it ignores failure and cancel.
 */
package com.taobao.ju.android.address.presenter;

import com.taobao.ju.android.injectproviders.ILoginListener;

class AddressLoginListener implements ILoginListener {
	
	final AddressListPresenterImpl presenter;
	
	AddressLoginListener(AddressListPresenterImpl presenter){
		this.presenter = presenter;
	}
	
	@Override
	public void onLoginSuccess(int requestCode) {
		switch (requestCode) {
		case 2000:// 登录成功后重新获取地址
			presenter.getAddress("0");
			break;
		default:
			break;
		}
	}
	@Override
	public void onLoginFailed() {
	}
	@Override
	public void onLoginCancel() {
	}
}
