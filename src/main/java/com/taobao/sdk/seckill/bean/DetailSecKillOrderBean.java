package com.taobao.sdk.seckill.bean;

/**
 * Result of a seckill order-creation call. The boxed fields read null when absent from the
 * response.
 */
public class DetailSecKillOrderBean {
    // 阿里内部交易流水号
    public String bizOrderId;
    // 支付宝交易流水号
    public String alipayOrderId;
    // 阿里用户ID
    public Long buyerNumId;
    // 特殊支付方式标示码
    public String payPhaseId;
    // 是否本地加签验签
    public Boolean secrityPay;
    // alipay 支付需要的完整签名串
    public String signStr;
    // 交易成功后回跳地址
    public String nextUrl;
    // 订单创建结果码
    public Integer resultType;
    // 支付宝钱包支付回调URL
    public String backUrl;
    /**
     * This field is a primitive, so it reads false when unset, unlike the boxed fields above.
     */
    public boolean simplePay;
}
