/*
 * Runs when a color cell's expand animation ends. It puts that MacColorView into large mode and
 * loads the material image for the value at the captured position into the holder's view. It then
 * refreshes the whole adapter.
 */
package com.taobao.tao.sku.view.maccolor;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.view.View;

import com.taobao.tao.sku.util.MacColorUtils;
import com.taobao.tao.sku.widget.maccolor.MacColorView;

/**
 * 颜色显示大图
 */
class ExpandCompleteListener implements MacColorUtils.AnimationEndListener {
    final MacColorSelectAdapter                            adapter;
    final MacColorView                                     view;
    final int                                              position;
    final MacColorSelectAdapter.MacColorViewHolder holder;

    ExpandCompleteListener(MacColorSelectAdapter macColorSelectAdapter, MacColorView macColorView,
                                  int i, MacColorSelectAdapter.MacColorViewHolder macColorViewHolder) {
        this.adapter = macColorSelectAdapter;
        this.view = macColorView;
        this.position = i;
        this.holder = macColorViewHolder;
    }

    @Override
    public void onAnimationEnd(View v) {
        String tag = MacColorSelectAdapter.TAG;
        String content = "animateCurrent view " + view.toString();
        view.setCurViewMode(MacColorView.ColorViewMode.LARGE_VIEW_MODE);
        // The position is captured at construction, so propertyValues must still hold the same
        // entry at that index when the animation ends.
        DetailAdapterManager.imageLoaderAdapter.loadImage(adapter.propertyValues.get(position).colorMaterialImg, holder
            .macColorView);
        adapter.notifyDataSetChanged();
    }
}
