/*
 * Adds an item to favourites or removes it, sending its itemId with favType "1", and passes the
 * raw response to the listener.
 */
package com.taobao.tao.detail.biz.api5.favourite;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class ItemFavouriteBussiness extends AsynApiTask {

	public ItemFavouriteBussiness(Context context) {
		super(context);
	}
	public void request(String item, boolean isCollect, 
			ApiRequestListener apiRequestListener){
		ApiRequest request = new ApiRequest();
		// isCollect true picks the add API and false the delete API; both calls share the same
		// version and data.
		request.setApiName(isCollect?"com.taobao.mcl.fav.addCollect":"com.taobao.mcl.fav.delcollect");
		request.setVersion("2.0");
		request.setNeedEcode(true);
		Map<String, String> params = new HashMap<String, String>();
		params.put("itemId", item);
		params.put("favType", "1");
		request.setData(JSON.toJSONString(params));
		// Unlike the cart request, no session or POST flag is set here.
		super.request(request, null, apiRequestListener);
	}

	@Override
	public Object parseResponse(MtopResponse mtopResponse) {
		return mtopResponse;
	}
	@Override
	protected Class<? extends BaseOutDo> getResponseCalzz() {
		return BaseOutDo.class;
	}

}
