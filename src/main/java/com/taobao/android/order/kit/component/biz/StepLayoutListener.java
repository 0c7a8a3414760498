/*
 * One-shot layout listener that stretches a step's pay-icon strip to the height of its header once
 * the item has been laid out. It resizes the icon, unregisters itself from the item's observer so
 * later layouts don't trigger it again, and then clears the item's focus.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

class StepLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final StepPayInfoHolder holder;

    final ImageView payIconView;

    final View headerView;
    final View itemView;

    StepLayoutListener(StepPayInfoHolder holder, ImageView payIconView, View headerView, View itemView) {

        this.holder = holder;
        this.payIconView = payIconView;
        this.headerView = headerView;
        this.itemView = itemView;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams layoutParams = payIconView.getLayoutParams();
        // The header's height is known only after layout, which is why this is done in
        // onGlobalLayout and not at bind time.
        layoutParams.height = headerView.getHeight();
        payIconView.setLayoutParams(layoutParams);
        // The listener was added to this same item's observer, so removing it here makes it run
        // once.
        itemView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        itemView.clearFocus();
    }
}
