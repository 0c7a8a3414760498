package com.taobao.orderlist.export;

/**
 * Holds only the nested order list type enum.
 */
public class OrderListConstants {


    /**
     * 订单列表类型
     */
    public static enum OrderListType {

        WAIT_TO_PAY, // 待付款
        WAIT_TO_SHIPMENTS, // 待发货
        WAIT_TO_CONFIRM, // 待确认
        REFUNDING_ORDERS, // 退款
        WAIT_TO_EVALUATE, // 待评价
        TOTAL_ORDERS, // 全部
        ALLSPAEK_SENDFINISHED_ORDERS,

    }
}
