/*
 * Click handler that adds one collection item: it records the item in the adapter's mItemMap under
 * its id, then asks the adapter's collect business to insert it, reporting through mNetListener.
 */
package com.taobao.ju.android.ui.item.adapter;

import android.view.View;

import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;

class AddCollectClickListener implements View.OnClickListener {
	final ItemBaseAdapter adapter;
	final UserCollectionItem collectionItem;

	AddCollectClickListener(ItemBaseAdapter adapter, UserCollectionItem item) {
		this.adapter = adapter;
		collectionItem = item;
	}

	@Override
	public void onClick(View v) {
		// ensureNetListener runs first because mNetListener is passed to the insert call below.
		adapter.ensureNetListener();
		adapter.mItemMap.put(collectionItem.id, collectionItem);
		adapter.mUserCollectBusiness.insertUserCollectMsg(
				collectionItem.id, collectionItem.itemId, adapter.mNetListener);
	}
}
