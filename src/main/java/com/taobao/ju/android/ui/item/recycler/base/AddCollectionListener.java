/*
 * On click, records the item in the adapter's mItemMap under its id, then asks the adapter's
 * collection business to insert a collection for that id and itemId, reporting through the
 * adapter's shared network listener.
 */
package com.taobao.ju.android.ui.item.recycler.base;

import android.view.View;

import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;

class AddCollectionListener implements View.OnClickListener {
    final BaseRecyclerAdapter adapter;
    final UserCollectionItem item;

    AddCollectionListener(BaseRecyclerAdapter adapter, UserCollectionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.ensureNetListener();
        adapter.mItemMap.put(item.id, item);
        adapter.mUserCollectBusiness.insertUserCollectMsg(item.id, item.itemId, adapter.mNetListener);
    }
}
