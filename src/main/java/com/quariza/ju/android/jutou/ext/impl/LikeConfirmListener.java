/*
 * Positive-button handler of the first-time add tip. It does what addCollection does once the tip
 * has been seen: it records a pending clone under item.id, then sends the insert request.
 */
package com.quariza.ju.android.jutou.ext.impl;

import android.view.View;

import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;

class LikeConfirmListener implements View.OnClickListener{
    final JutouLikeHelperProviderImpl owner;
    final UserCollectionItem item;

    LikeConfirmListener(JutouLikeHelperProviderImpl jutouLikeHelperProviderImpl, UserCollectionItem item) {
        this.owner = jutouLikeHelperProviderImpl;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.mItemMap.put(item.id, item.clone());
        owner.mUserCollectBusiness.insertUserCollectMsg(item, owner.mNetListener);
    }
}
