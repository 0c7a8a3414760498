/*
 * Plain holder for one payment request: order ids, the alipay URL and signature, the price,
 * success and failure callback URLs, and flags about whether and how it can be paid.
 */
package com.taobao.ju.android.order.model;

import java.util.ArrayList;

public class PaymentInfo {

    public ArrayList<String> orderIds;
    public ArrayList<String> orderOutIds;
    public String alipayUrl;
    public String price;
    public String backUrl; // 支付成功回调
    public String unSuccessUrl; // 支付未成功回调
    public String canPay;
    public String reason; // 不可支付提示
    public String payType; // 支付方式
    public String signStr;
    public boolean simplePay; // 是否为精简支付
    public boolean securityPay; // 是否为安全支付

}
