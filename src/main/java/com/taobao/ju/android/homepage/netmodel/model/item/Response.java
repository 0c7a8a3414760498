package com.taobao.ju.android.homepage.netmodel.model.item;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * Wraps a ModelResponse as the data of a base net response; getData and toString both expose it.
 */
public class Response extends BaseNetResponse {

	public ModelResponse data;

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
