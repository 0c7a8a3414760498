/*
 * Click handler set on the comment list container; like the row listener, it tracks a "Comments"
 * click before CommentsHolder.openCommentsPage posts the rate event.
 */
package com.taobao.ju.android.detail.holder;

import android.view.View;

import com.taobao.android.detail.protocol.config.TrackHelper;

class CommentsHeaderClickListener implements View.OnClickListener {

    final CommentsHolder holder;

    CommentsHeaderClickListener(CommentsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        TrackHelper.ctrlClicked(holder.context, "Comments");
        holder.openCommentsPage();
    }
}
