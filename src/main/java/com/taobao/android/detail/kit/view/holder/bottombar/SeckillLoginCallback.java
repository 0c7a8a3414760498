/*
 * Gives LoginChecker an IAim whose doEvent starts the seckill on the holder passed in at
 * construction.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import com.taobao.android.detail.kit.utils.LoginChecker;

//是否session有效
class SeckillLoginCallback implements LoginChecker.IAim {
    final BottomBarSeckillViewHolder holder;

    SeckillLoginCallback(BottomBarSeckillViewHolder bottomBarSeckillViewHolder) {
        holder = bottomBarSeckillViewHolder;
    }

    @Override
    public void doEvent() {
        // A null holder makes doEvent do nothing.
        if (holder != null) {
            holder.startSeckill();
        }
    }

}
