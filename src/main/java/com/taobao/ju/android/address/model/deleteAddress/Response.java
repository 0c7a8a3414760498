/*
 * Delete reply with no payload; getData always returns true, whatever the reply holds.
 */
package com.taobao.ju.android.address.model.deleteAddress;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
	@Override
	public Object getData() {
		return true;//没有返回数据
	}
}
