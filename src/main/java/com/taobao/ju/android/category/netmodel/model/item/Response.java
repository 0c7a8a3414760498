/*
 * Network response wrapper whose getData hands back the page payload unchanged.
 */
package com.taobao.ju.android.category.netmodel.model.item;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {

	public ModelResponse data;

	@Override
	public Object getData() {

		return data;
	}

	@Override
	public String toString() {
		return "YiTiaoResponse{" +
				"data=" + data +
				'}';
	}

}
