/*
 * Sends a seller Request through the inherited startRequest under the fixed id IS_SELLER, with the
 * caller's listener and Response as the expected reply type.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.seller.Request;
import com.taobao.ju.android.common.model.seller.Response;

public class SellerBusiness extends BaseBusiness {

	public SellerBusiness(Context context, IBusinessListener listener) {
		super(context, listener);
	}

	public static final int IS_SELLER = 1611;

	public void isSeller(INetListener listener) {
		// No fields are set, so the request carries only what a new Request holds.
		Request request = new Request();
		startRequest(IS_SELLER, request, listener, Response.class);
	}

}
