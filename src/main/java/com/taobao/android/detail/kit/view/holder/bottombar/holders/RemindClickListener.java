/*
 * A tap on the remind button hands the holder's loginAim to LoginChecker.execute rather than
 * calling RemindLoginAim.doEvent directly.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;

import android.view.View;

import com.taobao.android.detail.kit.utils.LoginChecker;

class RemindClickListener implements View.OnClickListener {

    final RemindHolder holder;

    RemindClickListener(RemindHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        LoginChecker.execute(this.holder.loginAim);
    }
}
