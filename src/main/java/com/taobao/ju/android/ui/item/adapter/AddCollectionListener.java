/*
 * Handles a click that adds one item to the user's collection. It records the item in the
 * adapter's map and then sends an insert request through the adapter's shared business object and
 * network listener.
 */
package com.taobao.ju.android.ui.item.adapter;

import android.view.View;

import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.verify.Verifier;

/**
 * 添加喜欢的OnClickListener对象
 * 
 * 
 */
class AddCollectionListener implements View.OnClickListener {

    final ItemBaseAdapter adapter;
    final UserCollectionItem item;

    AddCollectionListener(ItemBaseAdapter adapter, UserCollectionItem item) {
        this.adapter = adapter;
        this.item = item;
        // 仅引用 Verifier 类，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        // Creates the adapter's mNetListener if needed, because the insert request below is given
        // that listener.
        adapter.ensureNetListener();
        // Stored under item.id before the request is sent; a repeated click on the same item
        // replaces the entry.
        adapter.mItemMap.put(item.id, item);
        adapter.mUserCollectBusiness.insertUserCollectMsg(item.id, item.itemId, adapter.mNetListener);
    }
}
