/*
 * Network response that carries the address-list payload; getData hands back the typed data field
 * as a plain Object.
 */
package com.taobao.ju.android.address.model.getAddressList;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {

	public AddressData data;

	@Override
	public Object getData() {
		return data;
	}

	public void setData(AddressData data) {
		this.data = data;
	}

}
