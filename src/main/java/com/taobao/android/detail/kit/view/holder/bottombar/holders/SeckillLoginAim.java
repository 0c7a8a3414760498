/*
 * Action run by LoginChecker for the seckill flow. It makes the spike button unclickable before
 * starting the request, and HotAnswerRequestListener makes it clickable again.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;

import com.taobao.android.detail.kit.utils.LoginChecker;

class SeckillLoginAim implements LoginChecker.IAim {

    final SeckillHolder holder;

    SeckillLoginAim(SeckillHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doEvent() {
        holder.spikeButton.setClickable(false);
        holder.startHotAnswer();
    }
}
