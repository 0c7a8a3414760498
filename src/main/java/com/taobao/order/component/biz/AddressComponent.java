/*
 * Wraps one address component and exposes its "fields" object as typed text values.
 * getAddressField parses "fields" into an AddressField and caches it, and every getter goes
 * through it, so whichever getter runs first does the parse. Only a non-null result is kept, so a
 * missing "fields" is looked up again on each call. getNotNullPhone returns the mobile number and
 * falls back to the landline number when the mobile one is empty.
 */
package com.taobao.order.component.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

public class AddressComponent extends Component {

	private AddressField addressField;
	
	public AddressComponent(JSONObject component) {
		super(component);
	}

	public AddressField getAddressField() {
		if (addressField == null) {
			addressField = mData.getObject("fields", AddressField.class);
		}
		return addressField; 
	}
	
	public String getLabel() {
		// The getAddressField() call fills the cached field before it is read directly, so the
		// direct read after the check never sees a stale null.
		return getAddressField() == null ? null : addressField.label; 
	}

	public String getMobilePhone() {
		return getAddressField() == null ? null : addressField.mobilephone; 
	}
	
	public String getPhone() {
		return getAddressField() == null ? null : addressField.phone; 
	}

	public String getNotNullPhone() {
		// Both null and "" count as missing here, so an empty mobile number falls through to the
		// landline; the result can still be null or empty when both are absent.
		String mobilePhone = getMobilePhone();
		if (TextUtils.isEmpty(mobilePhone)) {
			mobilePhone = getPhone();
		}
		return mobilePhone; 
	}
	
	public String getName() {
		return getAddressField() == null ? null : addressField.name; 
	}
	
	public String getValue() {
		return getAddressField() == null ? null : addressField.value; 
	}
	
	public String getTransitValue() {
		return getAddressField() == null ? null : addressField.transitValue; 
	}
	
	@Override
	public String toString() {
		// Each value is read through its getter, so printing the component also triggers parsing
		// of "fields".
		return "AddressComponent{" +
                "id=" + getId() +
                "key=" + getKey() +
				"label=" + getLabel() +
				"mobilephone=" + getMobilePhone() +
				"name=" + getName() +
				"value=" + getValue() +
				'}';
	}

	public static class AddressField{
		public String label;
		public String mobilephone;
		public String phone;
		public String name;
		public String value;
		public String transitValue;
	}



}
