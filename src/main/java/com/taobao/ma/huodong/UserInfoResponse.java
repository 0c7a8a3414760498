/*
 * Response wrapper whose getData returns the parsed UserInfoResult; toString renders it as
 * Response{data=...}.
 */
package com.taobao.ma.huodong;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class UserInfoResponse extends BaseNetResponse{

	public UserInfoResult data;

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
