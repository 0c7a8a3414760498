/*
 * Payment details for one or more orders: ids, payment URL, total price, whether payment is
 * allowed and why not, and parent-child order relations, each listing item lines with picture,
 * title, price and quantity.
 */
package com.taobao.ju.android.common.model.order;

import com.taobao.ju.android.common.model.BaseMO;

import java.util.ArrayList;

public class PayOrderMO extends BaseMO {
    public ArrayList<Long> orderIds;//订单号列表
    public String reason;//单据不能支付原因，如果canPay==false，则该reason表示不能支付的原因

    public String alipayUrl;

    /**
     * Boolean wrappers here and on canPay can be null when absent, so unboxing them without a
     * check throws.
     */
    public Boolean securityPay;
    public ArrayList<String> orderOutIds;//淘宝订单号
    public String price;//总订单额
    public ArrayList<RelationOrder> relationOrders;//父子关系列表
    public ArrayList<Long> payPhaseIds;//分期支付订单号
    public Boolean canPay;//是否可以支付

    public static class RelationOrder {
        public Long bizOrderId;
        public String price;//商品总额
        public ArrayList<RelationOrderDetail> detail;
    }

    public static class RelationOrderDetail {
        public String picUrl;
        public String itemTitle;
        public String price;
        public String quantity;
    }
}
