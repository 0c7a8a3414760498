/*
 * Applies network results to an ItemBaseAdapter's collected-item list and redraws it. Request code
 * 953 replaces the list with the returned items, and code 951 appends one item built from the
 * request parameter. The other callbacks do nothing, so failures leave the list unchanged.
 */
package com.taobao.ju.android.compat.adapter.listitem.adapter;

import api.mtop.ju.model.ju.usercollect.insertusercollectmsg.Request;
import api.mtop.ju.model.ju.usercollect.queryusercollectmsg.CollectItem;
import api.mtop.ju.model.ju.usercollect.queryusercollectmsg.CollectItemList;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/*package */class CollectNetListener implements INetListener {
   final ItemBaseAdapter  adapter ;
   CollectNetListener(ItemBaseAdapter  adapter){
	   this.adapter = adapter;
   }
	@Override
	public void onUIBefore(int requestCode, Object parameter)
			throws GenericException {
	}

	@Override
	public void onSuccess(int requestCode, MtopResponse response,
			BaseOutDo baseOutDo, Object parameter) throws GenericException {
		if (requestCode == 953) {
			CollectItemList list = (CollectItemList) baseOutDo.getData();
			// Null data returns early without redrawing.
			if (list == null) {
				return;
			}
			adapter.setUserCollectList(list.itemList);
			adapter.notifyDataSetChanged();
		} else if (requestCode == 951) {
			// The parameter must be the insert Request. Its itemId and juId become the new item's
			// itemId and id, so the list grows without a fresh query.
			Request req = (Request) parameter;
			CollectItem sItem = new CollectItem();
			sItem.itemId = req.itemId;
			sItem.id = req.juId;
			adapter.mUserCollectList.add(sItem);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onError(int requestCode, MtopResponse response,
			Object parameter) throws GenericException {
	}

	@Override
	public void onException(int requestCode, Object parameter,
			GenericException exception) {
	}

	@Override
	public void onUITaskEnd(int requestCode, Object parameter)
			throws GenericException {
	}
}
