/*
 * Work that LoginChecker runs for a seckill attempt. It makes the button unclickable so repeat
 * taps can't start a second request, then starts the question fetch; HotAnswerListener makes the
 * button clickable again.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;

import com.taobao.android.detail.kit.utils.LoginChecker;

class SeckillAim implements LoginChecker.IAim {
    final SeckillHolder holder;

    SeckillAim(SeckillHolder holder){
        this.holder = holder;
    }

    @Override
    public void doEvent() {
        holder.seckillButton.setClickable(false);
        holder.startHotAnswer();

    }
}
