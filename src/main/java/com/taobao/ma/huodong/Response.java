/*
 * Response wrapper whose getData returns the parsed HudongResult; toString renders it as
 * Response{data=...}.
 */
package com.taobao.ma.huodong;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse{

	public HudongResult data;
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
