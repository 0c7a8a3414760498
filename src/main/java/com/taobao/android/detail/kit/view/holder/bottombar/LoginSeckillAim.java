/*
 * Login-check target whose event continues the seckill flow through the holder's loginThenSeckill;
 * with a null holder it does nothing.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import com.taobao.android.detail.kit.utils.LoginChecker;

class LoginSeckillAim implements LoginChecker.IAim {

    final BottomBarSeckillViewHolder holder;

    LoginSeckillAim(BottomBarSeckillViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doEvent() {
        if (holder != null) {
            holder.loginThenSeckill();
        }
    }

}
