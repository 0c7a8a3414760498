/*
 * Response wrapper whose getData returns the LogisticsData field, or null if it is unset.
 */
package com.taobao.ju.android.common.model.logistics.get;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * 物流信息
 * 
 */
public class Response extends BaseNetResponse {
	public LogisticsData data;

	@Override
	public Object getData() {
		return data;
	}
}
