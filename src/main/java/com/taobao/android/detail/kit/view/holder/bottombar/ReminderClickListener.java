/*
 * Handles the add-reminder tap: it records the click, then either starts login or marks the
 * reminder as set and posts a reminder event built from the holder's item data.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;


import com.taobao.android.detail.kit.R;
import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.event.component.ParamsEvent;
import com.taobao.android.detail.sdk.event.params.ReminderParams;
import com.taobao.android.trade.event.EventCenter;

class ReminderClickListener implements View.OnClickListener {

    final ReminderViewHolder holder;

    ReminderClickListener(ReminderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Tracking runs before the session check, so taps that only lead to login are counted too.
        ActionTracker.trackClickAddReminder(holder.context);
        if (!DetailAdapterManager.loginAdapter.checkSessionValid()) {
            // No reminder is set on this path; the user has to tap again after logging in.
            DetailAdapterManager.loginAdapter.login(true);
        } else {
            //登录态有效，则设置为已提醒，并发送提醒事件
            holder.reminderText.setText("已设置提醒");
            holder.reminderText.setTextColor(holder.context.getResources().getColor(R.color.detail_bottom_presell_txt_invisable));
            // Disabling the text stops repeat taps from posting duplicate reminder events.
            holder.reminderText.setClickable(false);

            // With null data the text still shows as set, but no event is sent.
            if (holder.data != null) {
                ReminderParams params = new ReminderParams(holder.data.itemId, holder.data.title, holder.data.itemUrl,
                        null, holder.data.startTime, holder.data.endTime, 0L);
                params.sourceId = 10025;
                ParamsEvent paramsEvent = new ParamsEvent(params);
                EventCenter.post(holder.context, paramsEvent);
            }
        }
    }

}
