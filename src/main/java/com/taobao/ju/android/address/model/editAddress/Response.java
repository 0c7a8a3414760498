/*
 * Edit reply whose getData always returns null and exposes no payload.
 */
package com.taobao.ju.android.address.model.editAddress;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {

	@Override
	public Object getData() {
		return null;
	}
}
