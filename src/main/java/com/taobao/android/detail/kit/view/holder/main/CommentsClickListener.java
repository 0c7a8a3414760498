/*
 * Click handler for each rate item row: it logs a comments-view click, then has the owning
 * RateHolder post its comments-page event.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;

/**
 * 查看全部评论的点击事件
 */
class CommentsClickListener implements View.OnClickListener {
    final RateHolder owner;

    CommentsClickListener(RateHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActionTracker.trackClickCommentsView(owner.context);
        owner.openCommentsPage();
    }
}
