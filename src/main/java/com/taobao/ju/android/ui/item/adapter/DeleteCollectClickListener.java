/*
 * Click handler that deletes one collection item by its id through the adapter's collect business,
 * reporting through mNetListener. Unlike the add handler, it does not touch mItemMap.
 */
package com.taobao.ju.android.ui.item.adapter;

import android.view.View;

import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;

class DeleteCollectClickListener implements View.OnClickListener {
	final UserCollectionItem collectionItem;
	final ItemBaseAdapter adapter;

	DeleteCollectClickListener(ItemBaseAdapter adapter,
			UserCollectionItem item) {
		collectionItem = item;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.ensureNetListener();
		adapter.mUserCollectBusiness.deleteUserCollectMsg(collectionItem.id, adapter.mNetListener);
	}
}
