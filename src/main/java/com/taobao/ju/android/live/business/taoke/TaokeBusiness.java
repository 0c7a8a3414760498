/*
 * Sends an item check for a broadcaster's item. check fills a TaokeRequest with a fixed biz type,
 * platform and source type, plus this device's utdid taken from AliConfigAdapter. It then starts
 * the request under GET_TAOKE_CHECK, passing null for both the receiver and the reply class.
 */
package com.taobao.ju.android.live.business.taoke;

import android.content.Context;

import com.taobao.ju.android.adapters.AliConfigAdapter;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.sdk.Global;

public class TaokeBusiness extends BaseBusiness {
	public static final int GET_TAOKE_CHECK = 1812;

	public TaokeBusiness(Context ctx, IBusinessListener business) {
		super(ctx, business);
	}

	public void check(String accountId,long itemId) {
		TaokeRequest request = new TaokeRequest();
		request.accountId=accountId;
		request.bizType="weitao";
		request.itemId=itemId;
		request.utdid= AliConfigAdapter.getUtdid(Global.getApplication());
		request.platform = "phone";
		request.sourceType=2;
		startRequest(GET_TAOKE_CHECK, request, null, null);
	}


}
