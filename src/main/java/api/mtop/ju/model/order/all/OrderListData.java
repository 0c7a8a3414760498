/*
 * Data model for an order-list response. myOrders holds entries that each pair a SimpleItem
 * summary with a BaseOrderTO record and an H5 detail URL. The nested types are static and
 * Serializable, but the outer holder is not. Numeric fields use boxed types, so any value the
 * server leaves out stays null rather than zero.
 */
package api.mtop.ju.model.order.all;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderListData {
    public ArrayList<JuOrderMONew> myOrders;

    public static class JuOrderMONew implements Serializable {
        //商品简要信息
        public SimpleItem simpleItem;
        //订单基本信息
        public BaseOrderTO baseOrderTO;
        //聚划算订单详情页URL
        public String detailURLH5;
    }

    public static class SimpleItem implements Serializable {
        //商品id
        public Long itemId;
        //聚划算Id
        public Long juId;
        //淘宝长标题
        public String longName;
        //商品主图
        public String picUrl;
        //店铺名字
        public String sellerNick;
        //聚划算短标题
        public String shortName;
        //原价，没有的时候为0
        public Long originalPrice;
        //活动价
        public Long activityPrice;
        /**
         * Discount is a Double, unlike the Long prices, and is null when absent.
         */
        public Double discount;
        //退款保障：0，表示不允许退款
        public Integer tgType;
        //付款倒计时
        public Long payTimeout;
        //itemType 1表示默认淘宝商品，3表示天猫商品
        public Integer itemType;
    }

    public static class BaseOrderTO implements Serializable {
        //订单Id
        public Long id;
        //业务订单号：交易订单号
        public Long bizOrderId;
        //顶级订单Id
        public Long parentId;
        //购买数量
        public Long buyNum;
        //订单处理状态0-正常订单（包含未支付），1-异常订单
        public Integer stepss;
        //订单状态
        /* 0未付款 1已付款 退款 3交易成功够订 4退款 */
        public Integer orderStatus; // 订单状态
       //下订单时间
        public String orderCreateTime;
        //itemId
        public Long itemId;
        //skuId
        public Long skuId;
        //业务类型，0表示普通订单，1-5表示预订单，10-20表示预售活动
        public Long bizType;

        public Long userId;
        //物流状态
        public Integer logisticsStatus;
        //退款状态
        public Integer refundStatus;
        //请求类型
        public Integer requestType;

        public Integer orderType;
        //订金
        public Long deposit;
        //尾款
        public Long finalPrice;
        //邮费
        public Long postFee;
        public Integer noticeStatus;

        /**
         * Structured attributes as an AttriMap, next to the raw attributes string below; either
         * one may be null.
         */
        public AttriMap attriMap;

        public String attributes;

    }

    /**
     * Holds three string entries named SH, PF and FP, each null when not present.
     */
    public static class AttriMap implements Serializable {
        public String SH;
        public String PF;
        public String FP;
    }
}
