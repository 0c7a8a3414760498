/*
 * Routes a tap on the warm-up bar's button to LoginChecker with the holder's mRefreshAim, instead
 * of the reminder aim used by RemindHolder.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;

import android.view.View;

import com.taobao.android.detail.kit.utils.LoginChecker;

class WarmClickListener implements View.OnClickListener {
    final WarmHolder holder;

    WarmClickListener(WarmHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        LoginChecker.execute(holder.mRefreshAim);
    }
}
