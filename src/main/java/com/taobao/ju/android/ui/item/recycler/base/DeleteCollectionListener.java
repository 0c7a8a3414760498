/*
 * On click, sends a delete request for the item's id through the adapter's collection business and
 * shared network listener; unlike the add path, it does not touch mItemMap.
 */
package com.taobao.ju.android.ui.item.recycler.base;

import android.view.View;

import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;

class DeleteCollectionListener implements View.OnClickListener {
    final BaseRecyclerAdapter adapter;
    final UserCollectionItem item;

    DeleteCollectionListener(BaseRecyclerAdapter adapter, UserCollectionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.ensureNetListener();
        adapter.mUserCollectBusiness.deleteUserCollectMsg(item.id, adapter.mNetListener);
    }
}
