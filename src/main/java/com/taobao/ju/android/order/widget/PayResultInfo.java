/*
 * Holds the "param" object of the page's dismiss message. In HalfWebViewPopup.onEvent, fastjson
 * fills these public String fields by matching names.
 */
package com.taobao.ju.android.order.widget;

/**
 * 支付返回结果.
 *
 */
public class PayResultInfo {
    public String status;
    public String message;
    public String resultType;
    public String secrityPay;
    public String alipayOrderId;
    public String bizOrderId;
    public String simplePay;
    public String backUrl;
    public String partSuccess;
    public String buyerNumId;
    public String nextUrl;
    public String signStr;
    public String useSimplePayForH5;
    public String alipayWapCashierUrl;
}
