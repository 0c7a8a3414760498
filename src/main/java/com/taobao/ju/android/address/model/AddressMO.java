/*
 * Serializable holder for one delivery address shown in the address list; status starts at
 * STATUS_NORMAL, and STATUS_DEFAULT marks the default address.
 */
package com.taobao.ju.android.address.model;

import java.io.Serializable;

public class AddressMO implements Serializable {
	public static final long STATUS_NORMAL = 0;
	public static final long STATUS_DEFAULT = 1;
	public String deliverId;// 收货地址ID
	public String fullName;// 收货人姓名
	public String mobile;
	public String post;
	public String divisionCode;// 地址码
	public String province; //省
	public String city;     //市
	public String area;     //区
	public String addressDetail;// 收货地址
	public Long status = STATUS_NORMAL;
	public int addressType;
	public int posInList;//在地址列表中的位置
}
