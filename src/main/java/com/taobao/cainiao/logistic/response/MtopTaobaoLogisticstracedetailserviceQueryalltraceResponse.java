/*
 * Response wrapper returning its LogisticsPackageItemResult payload from getData as Object; the
 * result is null until data is assigned.
 */
package com.taobao.cainiao.logistic.response;

import com.taobao.cainiao.logistic.response.model.LogisticsPackageItemResult;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopTaobaoLogisticstracedetailserviceQueryalltraceResponse extends BaseOutDo {

	public LogisticsPackageItemResult data;

	@Override
	public Object getData() {
		return data;
	}
}
