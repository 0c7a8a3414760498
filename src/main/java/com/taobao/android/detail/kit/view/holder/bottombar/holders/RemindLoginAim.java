/*
 * Action run through LoginChecker for the remind button. It checks again whether the item's
 * reminder is set, and RemindNotifyCallback decides from that result whether to send a new one.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;

import com.taobao.android.detail.kit.utils.LoginChecker;

class RemindLoginAim implements LoginChecker.IAim {

    final RemindHolder holder;

    RemindLoginAim(RemindHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doEvent() {
        this.holder.notifier.checkNotified(this.holder.context, this.holder.itemModel.itemId, new RemindNotifyCallback(this));
    }
}
