/*
 * Handles taps on the share area. A tap less than 500 ms after the previous one is dropped.
 * Otherwise it posts a ShareClickEvent with the bound model's share type, or the default type
 * before any bind, and records a tracking click. The tap timestamp lives in the holder's
 * lastClickTime field.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.event.item.ShareClickEvent;
import com.taobao.ju.android.detail.vmodel.TitleViewModel;
import com.taobao.android.trade.event.EventCenter;

class TitleShareClickListener implements View.OnClickListener {

    final TitleHolder holder;
    TitleShareClickListener(TitleHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        long curTime = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (curTime - holder.lastClickTime < 500) {
            // Dropped taps also update the timestamp, so taps kept under 500 ms apart stay
            // ignored. With taps at 0, 400 and 800 ms only the first gets through.
            holder.lastClickTime = curTime;
            return;
        }
        holder.lastClickTime = curTime;
        if(holder.viewModel != null){
            EventCenter.post(holder.context, new ShareClickEvent(holder.viewModel.iconType));
        }else{
            EventCenter.post(holder.context, new ShareClickEvent(TitleViewModel.ShareType.SHARE_TYPE_DEFAULT));
        }
        ActionTracker.trackClickTitleShareView(holder.context);
    }
}
