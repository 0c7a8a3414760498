/*
 * Create-call payload holding the id given to the new address.
 */
package com.taobao.ju.android.address.model.createAddress;

import java.io.Serializable;

public class CreateAddressResult implements Serializable {
	public String addressId;
}
