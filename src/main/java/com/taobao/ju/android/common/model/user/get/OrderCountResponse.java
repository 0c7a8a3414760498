/*
 * Response for order counts whose data holds a ResponseData, and getData exposes that wrapper's
 * orderCountList.
 */
package com.taobao.ju.android.common.model.user.get;

import com.taobao.ju.android.common.model.BaseNetResponse;

import java.util.List;

/**
 * 订单数量数据的返回类
 *
 */
public class OrderCountResponse extends BaseNetResponse {
	/**
	 * response数据
	 */
	public ResponseData data;

	/**
	 * 返回的data数据
	 */
	@Override
	public List<OrderCountModel> getData() {
		// A missing data or a missing list yields null, but an empty list is returned as is, so
		// callers must check for both null and empty.
		if (data == null || data.orderCountList == null) {
			return null;
		}
		return data.orderCountList;
	}

	@Override
	public String toString() {
		// ResponseData declares no toString, so this prints its class name and hash code, or
		// data=null.
		return "Response{" +
				"data=" + data +
				'}';
	}

	/**
	 * response数据
	 */
	public class ResponseData {
		/**
		 * 订单数量数据列表
		 */
		public List<OrderCountModel> orderCountList;
	}
}
