/*
 * Runs once LoginChecker lets a remind tap proceed. It asks the holder's notifier again whether
 * the item is already reminded and hands the answer to RemindNotifyCallback.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;

import com.taobao.android.detail.kit.utils.LoginChecker;

class RemindLoginAim implements LoginChecker.IAim {
    final RemindHolder holder;

    RemindLoginAim(RemindHolder holder){
        this.holder = holder;
    }

    @Override
    public void doEvent() {
        this.holder.mMsgNotify.checkNotified(holder.activity, holder.viewModel.itemId, new RemindNotifyCallback(this));
    }
}
