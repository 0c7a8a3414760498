/*
 * Holds the payment data returned for an order: whether payment is allowed and why not, internal
 * and external order ids, pay phase ids, payment URLs, the payment string and type, and the amount
 * paid.
 */
package com.taobao.order.result;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * com.taobao.order.result.DoPayResult
 * 
 */
public class DoPayResult {
	/**
	 * 支付控制
	 */
	public boolean canPay;
	/**
	 * 不支持付款信息
	 */
	public String reason;
	/**
	 * 包含外部订单号的集合
	 */
	public ArrayList<String> orderOutIds;
	/**
	 * 包含内部订单号的集合 orderIds
	 */
	public ArrayList<String> orderIds;
	/**
	 * 支付PhaseId列表
	 */
	public List<String> payPhaseIds;
	/**
	 * 支付宝付款Url
	 */
	public String alipayUrl;
	/**
	 * Backurl 
	 */
	public String backUrl;
	/**
	 * 支付串
	 */
	public String signStr;
	/**
	 * 支付类型
	 */
	public String payType;

	/**
	 * 是否简单支付
	 */
	public boolean simplePay;

	/**
	 * 付款地址
	 */
	public String actionUrl;
	/**
	 * 支付未成功地址 
	 */
	public String unSuccessUrl;
	/**
	 * 是否安全支付
	 */
	public boolean securityPay;
	/**
	 * 实付款
	 */
	public String price;

	/**
	 * Prints only part of the fields; backUrl, actionUrl, unSuccessUrl, securityPay and price are
	 * left out of the text.
	 */
	@Override
	public String toString() {
		return "DoPayResult{"
				+ "canPay=" + canPay
				+ ", orderOutIds=" + orderOutIds
				+ ", orderIds=" + orderIds
				+ ", payPhaseIds=" + payPhaseIds
				+ ", alipayUrl='" + alipayUrl + '\''
				+ ", reason='" + reason + '\''
				+ ", signStr='" + signStr + '\''
				+ ", payType='" + payType + '\''
				+ ", simplePay=" + simplePay
				+ '}';
	}
}
