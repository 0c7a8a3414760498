/*
 * Holds the parameters of one paged package query for a buyer: the API name and version, the ECODE
 * and session flags, and the public actor, appName, buyerId, pageSize and currentPage fields,
 * which are assigned directly because the class has no methods.
 */
package com.taobao.cainiao.logistic.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoLogisticsdetailbuyerpackQuerytradelogisticpackagesRequest implements IMTOPDataObject {
	// API名
	public String API_NAME = "mtop.taobao.logisticsdetailbuyerpack.querytradelogisticpackages";
	// 版本号
	public String VERSION = "1.0";
	// 是否需要ECODE
	public boolean NEED_ECODE = false;
	// 需要Session
	public boolean NEED_SESSION = true;
	public String actor = null;
	public String appName = null;
	//当前页大小
	public long pageSize = 0l;
	// 买家ID
	public String buyerId = null;
	//当前页数
	public long currentPage = 0l;
}
