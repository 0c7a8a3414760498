/*
 * Handles the result of sending a reminder from RemindHolder.sendRemindMsg.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.widget.Toast;

import com.taobao.android.detail.kit.inject.definition.HotMsgNotifier;

class RemindMsgCallback implements HotMsgNotifier.IMsgCallback {


    final RemindHolder holder;

    RemindMsgCallback(RemindHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Context context) {

        // On success the button shows the success text and is both disabled and made unclickable.
        // On failure only a toast appears, and the button stays usable for another try.
        this.holder.remindText.setText(this.holder.context.getString(R.string.detail_hot_set_remind_success));
        this.holder.remindText.setEnabled(false);
        this.holder.remindText.setClickable(false);
    }

    @Override
    public void onFailure(Context context, int code, String errMsg) {
        Toast.makeText(this.holder.context, this.holder.context.getString(R.string.detail_hot_set_remind_fail), Toast.LENGTH_LONG)
            .show();
    }

}
