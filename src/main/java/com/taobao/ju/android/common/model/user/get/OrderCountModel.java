package com.taobao.ju.android.common.model.user.get;

/**
 * 订单数据模型
 *
 */
public class OrderCountModel {
    /**
     * 订单数量
     */
    public String count;
    /**
     * 订单状态
     */
    public String status;

}
