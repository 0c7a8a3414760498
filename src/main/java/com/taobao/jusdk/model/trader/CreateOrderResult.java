/*
 * Holds the public fields returned when an order is created: identifiers, result type, next URL
 * and payment details.
 */
package com.taobao.jusdk.model.trader;

import java.io.Serializable;

public class CreateOrderResult implements Serializable {
	public String	bizOrderId;
	public String	buyerNumId;
	public String	orderKey;			//订单key
	public long		 resultType;
	public String	 nextUrl;			//订单申请结果
	public Long		 time;   			   //服务器支付使用累加时间
	public String	 alipayOrderId;    //交易流水号
	public Boolean   securityPay; 		//是否加入安全支付
}
