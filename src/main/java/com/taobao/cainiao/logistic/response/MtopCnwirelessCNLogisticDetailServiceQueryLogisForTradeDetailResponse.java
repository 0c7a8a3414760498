/*
 * Response wrapper carrying a QueryLogisticForTradeDetailResponseData payload in its public data
 * field.
 */
package com.taobao.cainiao.logistic.response;

import com.taobao.cainiao.logistic.response.model.QueryLogisticForTradeDetailResponseData;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailResponse extends BaseOutDo {
	public QueryLogisticForTradeDetailResponseData data;

	/**
	 * The narrowed return type lets callers skip a cast.
	 */
	@Override
	public QueryLogisticForTradeDetailResponseData getData() {
		return data;
	}
}
