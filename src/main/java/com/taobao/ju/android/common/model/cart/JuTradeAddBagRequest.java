/*
 * Describes the add-to-cart call: item and SKU ids, a long quantity, extra params and feature
 * info. methodType always returns POST.
 */
package com.taobao.ju.android.common.model.cart;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

/**
 * 加入购物车
 */
public class JuTradeAddBagRequest extends BaseNetRequest {
	public static String API_NAME = "mtop.trade.addBag";
	public String VERSION = "3.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	public String itemId;
	public String skuId;
	public long quantity;// 购买宝贝的数量
	public String cartFrom;// 购物车来源(jhs_client=聚划算)
	public String exParams;// 购物车加车时扩展属性，多个属性之间以&分开，每个属性key与其value之间以":"分开，其中key控制业务逻辑，value则用来传递额外的参数
	public String feature; //特殊业务orderBizInfo信息
	
	/**
	 * Unlike the query request, the cart source here is fixed to "jhs_client" with no environment
	 * switch.
	 */
	public JuTradeAddBagRequest() {
		cartFrom = "jhs_client";
	}

	@Override
	public String methodType() {
		return MethodEnum.POST.getMethod();
	}
}
