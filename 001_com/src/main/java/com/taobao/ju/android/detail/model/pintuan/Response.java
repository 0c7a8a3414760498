/*
 * Wraps the group-buy item result, and getData returns the PintuanItem field as a plain Object.
 */
package com.taobao.ju.android.detail.model.pintuan;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
	public PintuanItem data;

	@Override
	public Object getData() {
		return data;
	}

	@Override
	public String toString() {
		return "Response{" +
				"data=" + data +
				'}';
	}
}
