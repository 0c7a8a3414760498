/*
 * Handles a click that deletes one entry from the user's collection by its id, using the adapter's
 * shared business object and network listener.
 */
package com.taobao.ju.android.ui.item.adapter;

import android.view.View;

import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.verify.Verifier;

/**
 * 移除喜欢的OnClickListener对象
 * 
 */
class RemoveCollectionListener implements View.OnClickListener {

    final ItemBaseAdapter adapter;
    final UserCollectionItem item;

    RemoveCollectionListener(ItemBaseAdapter adapter, UserCollectionItem item) {
        this.adapter = adapter;
        this.item = item;
        // 仅引用 Verifier 类，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        adapter.ensureNetListener();
        // Only item.id is sent and mItemMap is left untouched; mUserCollectBusiness must already
        // exist from an earlier collect click.
        adapter.mUserCollectBusiness.deleteUserCollectMsg(item.id, adapter.mNetListener);
    }
}
