/*
 * Callback for the first check, made from RemindHolder.bindData, of whether a reminder is already
 * set for the item; it only changes the remind text view.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;


import com.taobao.android.detail.kit.R;
import android.content.Context;

import com.taobao.android.detail.kit.inject.definition.HotMsgNotifier;

class RemindCheckCallback implements HotMsgNotifier.INotifyCallback {


    final RemindHolder holder;

    RemindCheckCallback(RemindHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Context context, boolean isNotified) {
        // A true result shows the success text and disables the button. A false result, or a
        // failed check, shows the default remind label and leaves the button enabled.
        if (isNotified && holder.remindText != null) {
            this.holder.remindText.setText(this.holder.context.getString(R.string.detail_hot_set_remind_success));
            this.holder.remindText.setEnabled(false);
        } else {
            this.holder.remindText.setText(this.holder.context.getString(R.string.detail_hot_bottombar_remind_name));

        }
    }

    @Override
    public void onFailure(Context context, int code, String errMsg) {
        holder.remindText.setText(this.holder.context.getString(R.string.detail_hot_bottombar_remind_name));
    }
}
