/*
 * Handles taps on the comment list container of a RateListHolder: it records a comments-view
 * click, then has the holder post the open-comment event.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.view.View;

import com.taobao.android.detail.kit.market.ClickTracker;

class CommentListClickListener implements View.OnClickListener {
    final RateListHolder holder;

    CommentListClickListener(RateListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClickCommentsView(holder.mContext);
        holder.postOpenCommentViewEvent();
    }
}
