/*
 * Extends BaseMO with a pending order's fields: buyer and seller contacts, item, ju and schedule
 * ids, price, quantity, sku and shipping data, and several status codes.
 */
package com.taobao.jusdk.model.order;

import com.taobao.jusdk.model.BaseMO;

/**
 * 商品信息
 * 
 */
public class PreOrder extends BaseMO{
    /**
     * ump_str, shop_prom_card_str, yfx_data and use_agent are kept as raw strings; nothing in this
     * class parses them.
     */
    public String ump_str;
    public String winner_memo; // 变更前留言
    public String shop_prom_card_str;
    /**
     * use_point and the other long and int fields are primitives, so an unset value reads as 0,
     * not null.
     */
    public long use_point; // 该订单使用的积分

    public String use_agent;

    /**
     * is_use_cod is an int code and anony a String, so neither can be tested as a boolean
     * directly.
     */
    public int is_use_cod; // 该订单是否支持货到付款
    public String yfx_data;
    public long biz_order_id; // 订单号
    /**
     * order_status, transport_status and the later status field are separate codes with no mapping
     * defined here.
     */
    public int order_status; // 平台订单状态
    public int transport_status; // 货运状态
    public long transport_charges; // 运费
    public String anony; // 是否匿名
    public String buyer_address; // 收货人地址
    public String buyer_nick; // 收货人
    public String buyer_phone; // 收货人电话
    /** 商品id **/
    public long item_id;
    /** 商品名称 **/
    public String item_name;
    /** 聚划算id **/
    public long ju_id;
    /** 聚划算价格 **/
    public long ju_price;
    /** 商品主图 **/
    public String pic_url;
    /** 商品数量 **/
    public int quantity;
    /** 提醒方式 **/
    public int remind_type;
    /** 场次id **/
    public long schedule_id;
    /** 场次时间 **/
    public String schedule_time;
    /** 卖家id **/
    public long seller_id;
    /** 卖家昵称 **/
    public String seller_nick;
    /** 卖家电话 **/
    public String seller_phone;
    /** 支付方式 **/
    public int shipping;
    /** 商品sku信息 **/
    public String sku_str;
    /** 订单状态 **/
    public int status;
    /** 订单ttid **/
    public String ttid;

    @Override
    public String toString() {
        // toString does not call BaseMO's toString, so only fields declared here appear, and a new
        // field shows only once added to this string.
        return "PreOrder [ump_str=" + ump_str + ", winner_memo=" + winner_memo + ", shop_prom_card_str=" + shop_prom_card_str
            + ", use_point=" + use_point + ", use_agent=" + use_agent + ", is_use_cod=" + is_use_cod + ", yfx_data=" + yfx_data
            + ", biz_order_id=" + biz_order_id + ", order_status=" + order_status + ", transport_status=" + transport_status
            + ", transport_charges=" + transport_charges + ", anony=" + anony + ", buyer_address=" + buyer_address + ", buyer_nick="
            + buyer_nick + ", buyer_phone=" + buyer_phone + ", item_id=" + item_id + ", item_name=" + item_name + ", ju_id=" + ju_id
            + ", ju_price=" + ju_price + ", pic_url=" + pic_url + ", quantity=" + quantity + ", remind_type=" + remind_type
            + ", schedule_id=" + schedule_id + ", seller_id=" + seller_id + ", seller_nick=" + seller_nick + ", seller_phone="
            + seller_phone + ", shipping=" + shipping + ", sku_str=" + sku_str + ", status=" + status + ", ttid=" + ttid + "]";
    }
    
    

}
