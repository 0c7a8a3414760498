/*
 * Public-field record of one shipment's address, contact, status and fee data, with no behavior;
 * JuOrderDetailMO holds one in its logisticsOrder field.
 */
package com.taobao.jusdk.model;

/**
 * 表示物流的对象
 * */
public class LogisticsOrderMO {
	public int codStatus;
	public int shipping;
	public String gmtModified;
	public long postFee;
	public String divisionCode;
	public String city;
	public String outLogisticsId;
	public String mobilePhone;
	public String post;
	public String address;
	public String prov;
	public int attributesCC;
	public long buyerId;
	public long logisticsOrderId;
	/**
	 * Times are plain strings, not parsed here.
	 */
	public String gmtCreate;
	public int logisticsStatus;
	public String area;
	public String consignTime;
	public String fullName;
	public String endTime;
	
	
}
