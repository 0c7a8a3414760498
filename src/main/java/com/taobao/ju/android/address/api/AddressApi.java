/*
 * Wraps four delivery-address network calls (list, create, edit, delete) around the inherited
 * startRequest. Each method builds the matching Request model, copies fields from its arguments
 * and passes it to startRequest with an integer request code and the Response class to parse into,
 * so that listeners can tell the calls apart by code.
 */
package com.taobao.ju.android.address.api;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.address.model.AddressMO;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.verify.Verifier;

public class AddressApi extends BaseBusiness{
	
	/**
	 * Request codes handed to startRequest; the four values 351 to 354 are distinct.
	 */
	public static final int GET_ADDRESS_LIST = 351;
	
	public static final int CREATE_ADDRESS = 352;
	
	public static final int EDIT_ADDRESS = 353;
	
	public static final int DELETE_ADDRESS = 354;
	
	public AddressApi(Context context,IBusinessListener mListener) {
		super(context,mListener);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}


	public void getAddressList(INetListener mListener,String addrOption){
		   com.taobao.ju.android.address.model.getAddressList.Request req = new com.taobao.ju.android.address.model.getAddressList.Request();
		   // Only the exact string "1" sets addrOption to 1L; null or any other value leaves the
		   // request's default.
		   if(TextUtils.equals(addrOption, "1"))req.addrOption = 1L;
		   startRequest(GET_ADDRESS_LIST, req, mListener, com.taobao.ju.android.address.model.getAddressList.Response.class);
	   }
	
	
	public void createAddress(AddressMO address,INetListener mListener){
		 com.taobao.ju.android.address.model.createAddress.Request req = new com.taobao.ju.android.address.model.createAddress.Request();
		 req.fullName=address.fullName;
		 req.mobile=address.mobile;
		 req.post=address.post;
		 req.divisionCode=address.divisionCode;
		 req.addressDetail=address.addressDetail;
		 // Null or 0 status sends "0"; any other value, for example 2, sends "1".
		 req.setDefault = (address.status!=null&&address.status!=0) ? "1":"0";
		 startRequest(CREATE_ADDRESS, req, mListener, com.taobao.ju.android.address.model.createAddress.Response.class);
	}
	
	
	public void editAddress(AddressMO address,INetListener mListener){
		 com.taobao.ju.android.address.model.editAddress.Request req = new com.taobao.ju.android.address.model.editAddress.Request();
		 // deliverId picks the existing address to change; the remaining fields are copied just as
		 // in createAddress.
		 req.deliverId = address.deliverId;
		 req.fullName=address.fullName;
		 req.mobile=address.mobile;
		 req.post=address.post;
		 req.divisionCode=address.divisionCode;
		 req.addressDetail=address.addressDetail;
		 req.setDefault = (address.status!=null&&address.status!=0) ? "1":"0";
		 startRequest(EDIT_ADDRESS, req, mListener, com.taobao.ju.android.address.model.editAddress.Response.class);
	}
	
	public void deleteAddress(String deliverId,INetListener mListener){
		com.taobao.ju.android.address.model.deleteAddress.Request req = new com.taobao.ju.android.address.model.deleteAddress.Request();
		 // Only the id is sent, with no other address fields.
		 req.deliverId = deliverId;
		 startRequest(DELETE_ADDRESS, req, mListener, com.taobao.ju.android.address.model.deleteAddress.Response.class);
	}
	
}
