package com.taobao.jusdk.model;

/**
 * 入团参团统一结果
 */
public class JoinResult {
    /**
     * 参团结果
     */
    public int resultCode;
    /**
     * 活动SessionId
     */
    public String sessionId;
    /**
     * 商品链接
     */
    public String url;
    /**
     * 申请表密钥
     */
    public String key;
    /**
     * 入团申请表提示
     */
    public String message;
    /**
     * 是否成功（参团表示"true/false"，入团表示成功对应数量）
     */
    public String success;
    /**
     * 订单Id
     */
    public Long bizOrderId;
    /**
     * 客户端UI类型
     */
    public int joinType;
}
