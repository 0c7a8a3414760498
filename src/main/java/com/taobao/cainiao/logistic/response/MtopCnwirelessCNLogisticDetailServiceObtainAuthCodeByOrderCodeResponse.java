/*
 * Response wrapper whose getData override returns the ResultModel held in the public data field,
 * unchanged.
 */
package com.taobao.cainiao.logistic.response;

import com.taobao.cainiao.logistic.response.model.ResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNLogisticDetailServiceObtainAuthCodeByOrderCodeResponse extends BaseOutDo{
	public ResultModel data;
	
	@Override
	public Object getData() {
		return data;
	}

}
