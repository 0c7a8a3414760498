/*
 * Debounces taps on a title's share button, then posts a ShareEvent and records the click. It
 * reads and writes the holder's last-click time, so the holder and this listener share that state.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.view.View;

import com.taobao.android.detail.kit.market.ClickTracker;
import com.taobao.ju.android.detail.event.ShareEvent;
import com.taobao.ju.android.detail.vmodel.TitleViewModel;
import com.taobao.android.trade.event.EventCenter;

/*package*/
class ShareClickListener implements View.OnClickListener {

    final TitleHolder titleHolder;

    ShareClickListener(TitleHolder titleHolder) {
        this.titleHolder = titleHolder;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Ignored clicks also refresh the timestamp, so a tap only fires after a 500 ms gap. For
        // example, after a long pause, taps at 1000, 1300 and 1700 ms fire only at 1000, because
        // 1700 - 1300 = 400.
        if (now - titleHolder.mLastShareClicked < 500) {
            titleHolder.mLastShareClicked = now;
            return;
        } else {
            titleHolder.mLastShareClicked = now;
            // Without a bound view model, the default share type is sent.
            if (titleHolder.mViewModel != null) {
                EventCenter.post(titleHolder.mContext, new ShareEvent(titleHolder.mViewModel.iconType));
            } else {
                EventCenter.post(titleHolder.mContext, new ShareEvent(TitleViewModel.ShareType.SHARE_TYPE_DEFAULT));
            }
            ClickTracker.trackClickTitleShareView(titleHolder.mContext);
        }
    }

}
