/*
 * Response wrapper whose getData returns the public LogisticPackageListData field as Object,
 * without copying or checking it.
 */
package com.taobao.cainiao.logistic.response;

import com.taobao.cainiao.logistic.response.model.LogisticPackageListData;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopTaobaoLogisticsdetailbuyerpackQuerytradelogisticpackagesResponse extends BaseOutDo {
	public LogisticPackageListData data;

	@Override
	public Object getData() {
		return data;
	}
}
