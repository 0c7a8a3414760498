/*
 * Defines a LoginChecker action whose doEvent posts a new NewPeopleEvent to EventCenter, using the
 * context of the WarmHolder it was built with.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;

import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.misc.NewPeopleEvent;
import com.taobao.android.trade.event.EventCenter;

/**
 * After login, posts the same NewPeopleEvent as the buy button.
 */
class WarmLoginAim implements LoginChecker.IAim {

    final WarmHolder holder;

    WarmLoginAim(WarmHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doEvent() {
        // Each call posts its own new event object.
        EventCenter.post(this.holder.context, new NewPeopleEvent());
    }
}
