/*
 * Wraps the item detail result, and getData returns the ItemDetailTO field as a plain Object.
 */
package com.taobao.ju.android.detail.model.item;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
	public ItemDetailTO data;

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
