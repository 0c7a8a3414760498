/*
 * Serializable result of creating an order: resultType selects the follow-up flow, alongside a
 * time value, next URL, buyer and order ids, a payment order number, a large-payment flag and an
 * order key.
 */
package com.taobao.ju.android.common.model.trader;

import java.io.Serializable;

/**
 * 创建订单结果信息
 *
 */
public class CreateOrderResult implements Serializable {
	public Long time;

    /**
     * 返回类型:1,跳转. 2 JHS流程;3 支付宝钱包
     */
    public long resultType;

    /**
     * 跳转URL
     */
    public String nextUrl;
    
    public String buyerNumId; // 用户id
    
    public String bizOrderId; // 用户订单id

    public String alipayOrderId; // 支付宝订单号

    public Boolean securityPay; // 支付宝是否大额

    public String orderKey;
}
