package com.quariza.ju.android.jutou.ext.impl;

import android.view.View;

import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;

/**
 * Confirming the first-removal tip sends the delete request, as later removals do at once.
 */
class UnlikeConfirmListener implements View.OnClickListener {
    final JutouLikeHelperProviderImpl owner;
    final UserCollectionItem item;

    UnlikeConfirmListener(JutouLikeHelperProviderImpl owner, UserCollectionItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.mUserCollectBusiness.deleteUserCollectMsg(item.id, owner.mNetListener);
    }
}
