/*
 * Builds address-book network requests from caller values and hands each one to the inherited
 * startRequest, together with an operation code, a listener and the response class to parse into.
 * There are four operations: list, create, edit and delete. Create and edit copy fields from an
 * AddressMO and turn its status into a "1" or "0" default flag. Results come back through the
 * INetListener given to each call, since none of these methods returns a value.
 */
package com.taobao.ju.android.address.business;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.address.model.AddressMO;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;

public class AddressBusiness extends BaseBusiness {

	/**
	 * Operation codes are passed as the first argument of startRequest, and each request method
	 * uses its own one, so they should stay distinct.
	 */
	public static final int GET_ADDRESS_LIST = 351;
	public static final int CREATE_ADDRESS = 352;
	public static final int EDIT_ADDRESS = 353;
	public static final int DELETE_ADDRESS = 354;

	public AddressBusiness(Context context, IBusinessListener listener) {
		super(context, listener);
	}

	/**
	 * 获取地址列表
	 * 
	 * @param listener
	 *            返回结果的监听
	 * @param addrOption
	 *            为"1"时请求中的addrOption设为1
	 */
	public void getAddressList(INetListener listener,String addrOption) {
		com.taobao.ju.android.address.model.getAddressList.Request request = new com.taobao.ju.android.address.model.getAddressList.Request();
		// TextUtils.equals treats null safely, so a null option, or any value other than exactly
		// "1", leaves addrOption unset on the request.
		if(TextUtils.equals(addrOption, "1")){
			request.addrOption = 1l;
		}
		startRequest(GET_ADDRESS_LIST, request, listener,
				com.taobao.ju.android.address.model.getAddressList.Response.class);
	}

	/**
	 * @param listener
	 *            返回结果的监听
	 * */
	public void createAddress(AddressMO address, INetListener listener) {
		com.taobao.ju.android.address.model.createAddress.Request request = new com.taobao.ju.android.address.model.createAddress.Request();
		request.fullName = address.fullName;
		request.mobile = address.mobile;
		request.post = address.post;
		request.divisionCode = address.divisionCode;
		request.addressDetail = address.addressDetail;
		// A status of null or 0 yields "0", and any other value, for example 2, yields "1".
		request.setDefault = (address.status!=null && address.status!=0)?"1":"0";
		startRequest(CREATE_ADDRESS, request, listener,
				com.taobao.ju.android.address.model.createAddress.Response.class);
	}

	/**
	 * @param listener
	 *            返回结果的监听
	 * */
	public void editAddress(AddressMO address, INetListener listener) {
		com.taobao.ju.android.address.model.editAddress.Request request = new com.taobao.ju.android.address.model.editAddress.Request();
		// Edit differs from create only in also copying deliverId, which names the address being
		// changed.
		request.deliverId = address.deliverId;
		request.fullName = address.fullName;
		request.mobile = address.mobile;
		request.post = address.post;
		request.divisionCode = address.divisionCode;
		request.addressDetail = address.addressDetail;
		request.setDefault = (address.status!=null && address.status!=0)?"1":"0";
		startRequest(EDIT_ADDRESS, request, listener,
				com.taobao.ju.android.address.model.editAddress.Response.class);
	}

	/**
	 * @param listener
	 *            返回结果的监听
	 * */
	public void deleteAddress(String deliverId, INetListener listener) {
		com.taobao.ju.android.address.model.deleteAddress.Request request = new com.taobao.ju.android.address.model.deleteAddress.Request();
		request.deliverId = deliverId;
		startRequest(DELETE_ADDRESS, request, listener,
				com.taobao.ju.android.address.model.deleteAddress.Response.class);
	}
}
