/*
 * Holds the shipping record reached through JuOrderDetailMO.logisticsOrder. Unlike that class, its
 * times such as gmtCreate and endTime are Strings rather than Dates, so nothing here parses dates.
 */
package com.taobao.ju.android.common.model;

public class LogisticsOrderMO {
    public String address;
    public String area;
    public int attributesCC;
    public long buyerId;
    public String city;
    public int codStatus;
    public String consignTime;
    public String divisionCode;
    public String endTime;
    public String fullName;
    public String gmtCreate;
    public String gmtModified;
    public long logisticsOrderId;
    public int logisticsStatus;
    public String mobilePhone;
    public String outLogisticsId;
    public String post;
    public long postFee;
    public String prov;
    public int shipping;
}
