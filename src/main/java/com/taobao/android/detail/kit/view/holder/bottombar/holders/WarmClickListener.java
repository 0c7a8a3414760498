/*
 * A tap on the warm bar's button passes the holder's loginAim2 to LoginChecker.execute instead of
 * the inherited loginAim.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;

import android.view.View;

import com.taobao.android.detail.kit.utils.LoginChecker;

class WarmClickListener implements View.OnClickListener {

    final WarmHolder holder;

    WarmClickListener(WarmHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        LoginChecker.execute(this.holder.loginAim2);
    }
}
