/*
 * Routes a tap on the remind button to LoginChecker with the holder's remindAim.
 * RemindLoginAim.doEvent therefore runs only when LoginChecker invokes it, never directly from the
 * click.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;

import android.view.View;

import com.taobao.android.detail.kit.utils.LoginChecker;

class RemindSettingClickListener implements View.OnClickListener {
    final RemindHolder holder;

    RemindSettingClickListener(RemindHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        LoginChecker.execute(holder.remindAim);
    }
}
