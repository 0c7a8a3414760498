/*
 * Long-press handler that posts a fresh SettingDialogEvent to EventCenter with the holder's
 * context.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.view.View;

import com.taobao.android.detail.sdk.event.basic.SettingDialogEvent;
import com.taobao.android.trade.event.EventCenter;

class LongClickPostListener implements View.OnLongClickListener {
    final SettingEntryHolder holder;

    LongClickPostListener(SettingEntryHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // 长按，则打开弹层设置
        SettingDialogEvent event = new SettingDialogEvent();
        EventCenter.post(holder.mContext, event);
        // Returning true marks the long press as consumed, so Android does not also fire an
        // ordinary click on this view.
        return true;
    }
}
