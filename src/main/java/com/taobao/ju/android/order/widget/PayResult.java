/*
 * Plain holder filled from the page's "param" JSON; the floating pages read status, message,
 * bizOrderId, signStr, simplePay, backUrl and nextUrl.
 */
package com.taobao.ju.android.order.widget;

public class PayResult {
	public String resultType;

	public String status;

	public String message;

	public String bizOrderId;

	public String partSuccess;

	public String alipayOrderId;

	public String alipayWapCashierUrl;

	public String buyerNumId;

	public String simplePay;

	public String useSimplePayForH5;

	public String nextUrl;

	public String secrityPay;

	public String signStr;

	public String backUrl;

}
