/*
 * Callback for the check made after the login step; it reaches the holder through the
 * RemindLoginAim it was created with.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;


import com.taobao.android.detail.kit.R;
import android.content.Context;

import com.taobao.android.detail.kit.inject.definition.HotMsgNotifier;

class RemindNotifyCallback implements HotMsgNotifier.INotifyCallback {

    final RemindLoginAim loginAim;

    RemindNotifyCallback(RemindLoginAim loginAim) {
        this.loginAim = loginAim;
    }

    @Override
    public void onSuccess(Context context, boolean isNotified) {
        // A reminder is sent when the item is not yet notified and also when the check itself
        // fails. Only a confirmed reminder, with the text view present, just shows the success
        // state without sending.
        if (isNotified && this.loginAim.holder.remindText != null) {
            this.loginAim.holder.remindText.setText(this.loginAim.holder.context.getString(R.string.detail_hot_set_remind_success));
            this.loginAim.holder.remindText.setEnabled(false);
        } else {
            this.loginAim.holder.sendRemindMsg();
        }
    }

    @Override
    public void onFailure(Context context, int code, String errMsg) {
        this.loginAim.holder.sendRemindMsg();
    }
}
