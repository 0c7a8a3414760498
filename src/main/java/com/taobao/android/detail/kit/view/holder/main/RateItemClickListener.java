/*
 * Handles taps on a single comment row of a RateListHolder, with the same two steps as the
 * container handler: track the comments-view click, then post the open-comment event.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.view.View;

import com.taobao.android.detail.kit.market.ClickTracker;

class RateItemClickListener implements View.OnClickListener {
    final RateListHolder holder;

    RateItemClickListener(RateListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClickCommentsView(holder.mContext);
        holder.postOpenCommentViewEvent();
    }
}
