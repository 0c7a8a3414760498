package com.taobao.sdk.seckill.bean;

/**
 * 秒杀成功的业务信息
 */
public class SeckillOrderResult {

    /**
     * 结果类型
     */
    public Integer resultType;

    /**
     * 外部业务ID
     */
    public String bizOrderId;

    /**
     * 支付宝订单ID
     */
    public String alipayOrderId;

    /**
     * 支付成功后， 回到客户端的地址
     */
    public String backUrl;

    /**
     * 支付成功后，统一支付系统使用
     */
    public String nextUrl;

    /**
     * 下单成功后,下单人的用户ID
     */
    public Long buyerNumId;

    /**
     * 安全支付标记， true 安全， false 不安全。
     */
    public Boolean secrityPay;

    /**
     * 安全支付串
     */
    public String signStr;

    /**
     * 支付环节 id
     */
    public String payPhaseId;

    /**
     * 是否简洁支付模式, 默认不是
     */
    public boolean simplePay;
}
