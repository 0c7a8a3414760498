/*
 * Wraps the create-call reply; getData hands back the parsed CreateAddressResult, or null if none
 * was set.
 */
package com.taobao.ju.android.address.model.createAddress;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
	public CreateAddressResult data;

	@Override
	public Object getData() {
		return data;
	}
}
