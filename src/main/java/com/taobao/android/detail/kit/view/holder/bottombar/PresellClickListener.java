/*
 * Click handler that books a reminder for a presale item. Without a valid session it only starts
 * login. With one, it marks the reminder as set, disables the view and posts a
 * PresellReminderEvent built from the view model with source id 10019.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;


import com.taobao.ju.android.detail.R;
import android.view.View;

import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.sdk.event.remind.PresellReminderEvent;
import com.taobao.android.detail.sdk.event.params.PresellReminderParams;
import com.taobao.android.detail.sdk.vmodel.hot.PresellViewModel;
import com.taobao.android.trade.event.EventCenter;

// sourceId:10019
// 预约提醒
class PresellClickListener implements View.OnClickListener {
    final BottomBarRemindViewHolder holder;

    PresellClickListener(BottomBarRemindViewHolder bottomBarRemindViewHolder) {
        holder = bottomBarRemindViewHolder;
    }

    @Override
    public void onClick(View v) {
        // No view change happens on this path, so the user can tap again after logging in.
        if (!DetailAdapterManager.loginAdapter.checkSessionValid()) {
            DetailAdapterManager.loginAdapter.login(true);
        } else {
            holder.remindText.setText("已设置提醒");
            holder.remindText.setTextColor(holder.mContext.getResources().getColor(
                    R.color.detail_bottom_presell_txt_invisable));
            // Turning off clicks stops a second tap from posting a duplicate reminder event.
            holder.remindView.setClickable(false);
            if (holder.mViewModel != null) {
                // Precondition: the holder's view model must be a PresellViewModel, or the cast
                // throws ClassCastException.
                PresellReminderParams params = new PresellReminderParams(((PresellViewModel) holder.mViewModel).itemId, ((PresellViewModel) holder.mViewModel).title, ((PresellViewModel) holder.mViewModel).itemUrl, null, ((PresellViewModel) holder.mViewModel).startTime, ((PresellViewModel) holder.mViewModel).endTime, 0);
                params.sourceId = 10019;
                PresellReminderEvent event = new PresellReminderEvent(params);
                EventCenter.post(holder.mContext, event);
            }
        }
    }
}
