/*
 * Animation-end callback that puts one MacColorView back into small mode once its animation
 * completes. It leaves the adapter untouched, so no other items rebind; only that view's own mode
 * changes.
 */
package com.taobao.tao.sku.view.maccolor;

import android.view.View;

import com.taobao.tao.sku.util.MacColorUtils;
import com.taobao.tao.sku.widget.maccolor.MacColorView;

/**
 * 颜色收缩动画
 */
class CollapseListener implements MacColorUtils.AnimationEndListener {
    final MacColorSelectAdapter adapter;
    final MacColorView          view;

    CollapseListener(MacColorSelectAdapter macColorSelectAdapter,
                            MacColorView macColorView) {
        this.adapter = macColorSelectAdapter;
        this.view = macColorView;
    }

    @Override
    public void onAnimationEnd(View v) {
        view.setCurViewMode(MacColorView.ColorViewMode.SMALL_VIEW_MODE);
    }
}
