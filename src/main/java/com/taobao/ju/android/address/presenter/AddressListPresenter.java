/*
 * Contract for loading addresses for a seller id, plus an onDestroy teardown hook.
 */
package com.taobao.ju.android.address.presenter;

/**
 * 
 * 收货地址列表 presenter
 * 
 */

public interface AddressListPresenter {
	public void getAddress(String sellerId);
	
	public void onDestroy();
}
