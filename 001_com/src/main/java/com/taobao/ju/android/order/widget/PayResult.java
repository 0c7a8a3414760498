/*
 * Plain data holder that fastjson fills from the param object of a page event; every field is a
 * string, including flags such as simplePay.
 */
package com.taobao.ju.android.order.widget;

/**
 * Pay result for JS in floating window
 *
 */
public class PayResult {
    public String status;
    public String message; // 错误信息
    public String bizOrderId;
    public String backUrl;
    public String nextUrl;
    public String signStr;
    public String alipayOrderId;
    public String useSimplePayForH5;
    public String secrityPay;
    public String partSuccess;
    public String buyerNumId;
    public String simplePay; //是否为简约支付
    public String alipayWapCashierUrl;
    public String resultType;
}
