/*
 * Refreshes the app-wide collected-item list from a successful network response and redraws the
 * adapter. The response replaces the contents of JuApp's list rather than the adapter's own.
 * Errors and exceptions are ignored.
 */
package com.taobao.ju.android.compat.adapter.listitem.adapter;

import api.mtop.ju.model.ju.usercollect.queryusercollectmsg.CollectItemList;

import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/*package */class CollectSyncListener implements INetListener {
	final ItemBaseAdapter adapter;

	CollectSyncListener(ItemBaseAdapter adapter1) {
		this.adapter = adapter1;
	}

	@Override
	public void onUIBefore(int requestCode, Object parameter)throws GenericException {
	}

	@Override
	public void onSuccess(int requestCode, MtopResponse response,BaseOutDo baseOutDo, Object parameter) throws GenericException {
		// The sync time is stamped before the null check, so a response with no data still counts
		// as a sync.
		ItemBaseAdapter.mLastCollectSyncTime = System.currentTimeMillis();
		CollectItemList list = (CollectItemList) baseOutDo.getData();
		if(list != null){
			// Clearing and then adding keeps the same list object for any code that already holds
			// it.
			JuApp.getApp().mUserCollectList.clear();
			JuApp.getApp().mUserCollectList.addAll(list.itemList);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onError(int requestCode, MtopResponse response,Object parameter) throws GenericException {
	}

	@Override
	public void onException(int requestCode, Object parameter,GenericException exception) {
	}

	@Override
	public void onUITaskEnd(int requestCode, Object parameter)throws GenericException {
	}
}
