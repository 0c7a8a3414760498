/*
 * Describes a quantity change for one cart entry, sent as a POST. Bag id, quantity and SKU are
 * packed into the p string, and the cart source is fixed to "jhs_client".
 */
package com.taobao.ju.android.common.model.cart;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

/**
 * 更新购物车数量
 */
public class JuTradeUpdateBagCountRequest extends BaseNetRequest {
	public static String API_NAME = "mtop.trade.updateBag";
	public String VERSION = "3.1";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	public String p; //参数格式：（op=updateQuantity,bagId=11111,quantity=22222,skuId=33333）
	public int extStatus;//batch删除传0or1,默认0
	public String cartFrom;// 购物车来源(jhs_client=聚划算)
	public String feature; //特殊业务bizFeature信息

	public JuTradeUpdateBagCountRequest() {
		cartFrom = "jhs_client";
	}

	@Override
	public String methodType() {
		return MethodEnum.POST.getMethod();
	}
}
