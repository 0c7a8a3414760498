/*
 * Click handler for the seckill button, holding the view model it was built with.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;

import android.view.View;

import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.misc.NewPeopleEvent;
import com.taobao.android.detail.sdk.vmodel.widget.HotActivityViewModel;
import com.taobao.android.trade.event.EventCenter;

class SeckillClickListener implements View.OnClickListener {

    final SeckillHolder holder;

    final HotActivityViewModel itemModel;

    SeckillClickListener(SeckillHolder holder, HotActivityViewModel itemModel) {
        this.holder = holder;
        this.itemModel = itemModel;
    }

    @Override
    public void onClick(View v) {
        // With showSku set, the tap posts a NewPeopleEvent. Otherwise it goes through LoginChecker
        // to SeckillLoginAim, which locks the button and starts the hot-answer request.
        if(itemModel.showSku){
            EventCenter.post(this.holder.context, new NewPeopleEvent());
        }else {
            LoginChecker.execute(holder.loginAim);
        }
    }
}
