/*
 * Plain data holder for one logistics order: consignee name and phone, a postal address split into
 * province, city, area, post code and detail, the shipping mode and fee, the carrier number,
 * timestamps kept as strings, and several integer status codes. It has no behaviour; TradeOrder
 * holds one in its logisticsOrder field.
 */
package com.taobao.jusdk.model;

/**
 * 物流订单，包含所有物流相关信息
 */
public class LogisticsOrder {
    /**
     * 物流订单Id
     */
    public long logisticsOrderId;
    /**
     * 收货人姓名
     */
    public String fullName;
    public String mobilePhone;
    /**
     * 发货时间
     */
    public String consignTime;
    /**
     * 运输方式
     */
    public int shipping;
    /**
     * 省份
     */
    public String prov;
    /**
     * 城市
     */
    public String city;
    /**
     * 地区
     */
    public String area;
    /**
     * 邮编
     */
    public String post;
    /**
     * 详细地址
     */
    public String address;
    /**
     * 运输费
     */
    public long postFee;
    /**
     * 物流单号，如物流状态不为已签收，是查询不到物流够状态的
     */
    public String outLogisticsId;
    /**
     * 物流创建时间
     */
    public String gmtCreate;
    /**
     * 物流修改时间
     */
    public String gmtModified;
    /**
     * 买家id
     */
    public long buyerId;
    /**
     * 货到付款物流状态
     */
    public int codStatus;
    /**
     * 区域代码
     */
    public String divisionCode;
    /**
     * 标记旗帜颜色,红:1,黄:2,绿:3,蓝:4,紫:5,None:0（可无标记，也可为其他颜色旗帜）
     */
    public int attributesCC;
    /**
     * 送货截至时间
     */
    public String endTime;
    public int logisticsStatus;

}
