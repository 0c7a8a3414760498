/*
 * Acts on the notifier's already-reminded answer for the remind button and decides whether a new
 * reminder is registered.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;


import com.taobao.ju.android.detail.R;
import android.content.Context;

import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.inject.definition.HotMsgNotifier;

class RemindNotifyCallback implements HotMsgNotifier.INotifyCallback {
    final RemindLoginAim aim;

    RemindNotifyCallback(RemindLoginAim aim){
        this.aim = aim;
    }

    @Override
    public void onSuccess(Context context, boolean isRemind) {

        // If a reminder exists, the button shows the success text and is disabled so it can't be
        // tapped again. Otherwise a reminder is registered, and this also happens when
        // remindTextView is null.
        if(isRemind && aim.holder.remindTextView!=null){
            aim.holder.remindTextView.setText(aim.holder.activity.getString(R.string.detail_hot_set_remind_success));
            aim.holder.remindTextView.setEnabled(false);
        } else{
            this.aim.holder.setNotifyMsg();
        }
    }

    @Override
    public void onFailure(Context context, int i, String s) {
        // A failed check is treated like "not reminded", so a reminder is still registered.
        this.aim.holder.setNotifyMsg();
    }
}
