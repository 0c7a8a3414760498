/*
 * Copies juId, city and distance into an MtopJuPlaceGetRequest and starts it under the fixed id
 * GET_ITEM_SHOP, with MtopJuPlaceGetResponse as the expected reply type.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.place.get.MtopJuPlaceGetRequest;
import com.taobao.ju.android.common.model.place.get.MtopJuPlaceGetResponse;

public class ShopBusiness extends BaseBusiness {

	public ShopBusiness(Context context, IBusinessListener listener) {
		super(context, listener);
	}

	public static final int GET_ITEM_SHOP = 751;

	public void getShopList(long juId, String city, Long distance, INetListener listener) {
		MtopJuPlaceGetRequest request = new MtopJuPlaceGetRequest();
		request.juId = juId;
		request.city = city;
		// distance is a boxed Long assigned as given, so a null reaches the request unchanged, and
		// city is copied without a null check.
		request.distance = distance;
		startRequest(GET_ITEM_SHOP, request, listener, MtopJuPlaceGetResponse.class);
	}

}
