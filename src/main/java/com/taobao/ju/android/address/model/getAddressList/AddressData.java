/*
 * Serializable payload of the address-list call; addressList stays null until something assigns
 * it.
 */
package com.taobao.ju.android.address.model.getAddressList;

import com.taobao.ju.android.address.model.AddressMO;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressData implements Serializable {
	public ArrayList<AddressMO> addressList;// 收货地址列表

}
