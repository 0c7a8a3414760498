/*
 * Describes a batch cart delete sent as a POST, with the item list packed into the p string. The
 * cart source is fixed to "jhs_client".
 */
package com.taobao.ju.android.common.model.cart;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

/**
 * 批量删除
 */
public class JuTradeBatchDelBagRequest extends BaseNetRequest {
	/**
	 * Same API name as the quantity-update request. The op value inside p is what tells the server
	 * which action to run.
	 */
	public static String API_NAME = "mtop.trade.updateBag";
	public String VERSION = "3.1";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	public String p; //参数格式：（op=batch, itemIds=11111,222222,33333,itemId1,itemId2...）
	public int extStatus;//batch删除传0or1,默认0
	public String cartFrom;// 购物车来源(jhs_client=聚划算)
	public String feature; //特殊业务bizFeature信息

	public JuTradeBatchDelBagRequest() {
		cartFrom = "jhs_client";
	}

	@Override
	public String methodType() {
		return MethodEnum.POST.getMethod();
	}
}
