/*
 * Carries the result of a payment-order request. It holds whether payment is allowed, an Alipay
 * URL, the total price and a reason, plus the related orders with their line items and the order
 * and pay-phase id lists. It adds only public data fields to BaseMO.
 */
package com.taobao.jusdk.model.order;

import com.taobao.jusdk.model.BaseMO;

import java.util.ArrayList;

public class PayOrderMO extends BaseMO {
    public static class RelationOrderDetail {
        public String quantity;
        public String picUrl;//商品图片
        public String itemTitle;//商品标题
        public String price;//单价
    }

    public static class RelationOrder {
        public Long bizOrderId;//业务订单号；
        public String price;//总共的价格，包括订单总价和多个订单的运费
        public ArrayList<RelationOrderDetail> detail;//关联订单的详情
    }

    public String alipayUrl;
    /**
     * These are Boolean wrappers rather than boolean, so they read as null until a value is set.
     */
    public Boolean canPay;
    public String price;
    public ArrayList<RelationOrder> relationOrders;
    public ArrayList<Long> orderIds;
    public ArrayList<String> orderOutIds;
    public Boolean securityPay;
    public ArrayList<Long> payPhaseIds;
    public String reason;
}
