/*
 * Posts exposure events for items of a HorizontalDescViewHolder as they come into view while it
 * scrolls. It sets each child model's exposured flag, so each event is posted once. On the first
 * event it measures the item width and reports the rest of the first screen; on every event it
 * reports the item just past the right edge.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.view.View;

import com.taobao.android.detail.kit.view.widget.main.HorizontalScrollView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.desc.DivisionViewModel;
import com.taobao.android.trade.event.EventCenter;

class ItemExposureScrollListener implements HorizontalScrollView.OnScrollChangedListener {

    final HorizontalDescViewHolder owner;

    ItemExposureScrollListener(HorizontalDescViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY) {
        if (owner.itemWidth == -1) {
            //针对第一屏item，计算宽度，并上报可曝光item
            if (owner.itemHolders.isEmpty()) {
                return;
            }

            // Runs once, because the width is cached in owner.itemWidth and later events skip this
            // block.
            View firstView = owner.itemHolders.get(0).createView(null);
            owner.itemWidth = firstView.getWidth();
            // Whole items per screen, e.g. 1080 / 300 = 3, so indices 1 and 2 are reported here;
            // index 0 is left to bindItems.
            int showSize = CommonUtils.screen_width / owner.itemWidth;

            if (showSize > 1) {
                for (int i = 1; i < showSize; i++) {
                    if (i < owner.itemHolders.size()) {
                        AbstractDescHolder holder = owner.itemHolders.get(i);

                        //记录可见的item是否已经上报
                        BaseDesc result = (BaseDesc) ((DivisionViewModel) owner.data).getChildren().get(i);
                        if (holder.exposureEvent != null && !result.exposured) {
                            EventCenter.post(owner.activity, holder.exposureEvent);
                            result.exposured = true;
                        }
                    }
                }
            }
        }

        //对每一次滚动，上报右侧可见的item
        int visibleIndex = (CommonUtils.screen_width + x) / owner.itemWidth;
        if (visibleIndex > 0 && visibleIndex < owner.itemHolders.size()) {
            AbstractDescHolder holder = owner.itemHolders.get(visibleIndex);

            //记录可见的item是否已经上报
            BaseDesc result = (BaseDesc) ((DivisionViewModel) owner.data).getChildren().get(visibleIndex);
            if (holder.exposureEvent != null && !result.exposured) {
                EventCenter.post(owner.activity, holder.exposureEvent);
                result.exposured = true;
            }
        }
    }
}
