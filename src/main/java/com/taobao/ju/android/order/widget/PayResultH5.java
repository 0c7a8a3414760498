/*
 * Holder that fastjson fills from the dismiss event's param; the pay flow reads only status,
 * message, signStr, simplePay, backUrl, bizOrderId and nextUrl.
 */
package com.taobao.ju.android.order.widget;

public class PayResultH5 {
    public String status;// success/failure
    public String message;  // 报错信息
    public String signStr;
    public String simplePay;
    public String backUrl;
    public String bizOrderId;
    public String useSimplePayForH5;
    public String alipayOrderId;
    public String alipayWapCashierUrl; //收银台
    public String nextUrl;
    public String resultType;
    public String partSuccess;
    public String buyerNumId;
    public String secrityPay;
}
