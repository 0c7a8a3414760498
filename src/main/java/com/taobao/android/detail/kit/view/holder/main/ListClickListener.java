/*
 * Click handler for the rate list container; like the row handler, it logs a comments-view click,
 * then has RateHolder post its comments-page event.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;

/**
 * 查看全部评论的点击事件
 */
class ListClickListener implements View.OnClickListener {
    final RateHolder owner;

    ListClickListener(RateHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActionTracker.trackClickCommentsView(owner.context);
        owner.openCommentsPage();
    }
}
