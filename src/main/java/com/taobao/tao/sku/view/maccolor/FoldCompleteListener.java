/*
 * When a fold animation ends, returns the given MacColorView to small mode and then refreshes the
 * adapter.
 */
package com.taobao.tao.sku.view.maccolor;

import android.view.View;

import com.taobao.tao.sku.util.MacColorUtils;
import com.taobao.tao.sku.widget.maccolor.MacColorView;

/**
 * 颜色支持动画结束后的回调处理
 */
class FoldCompleteListener implements MacColorUtils.AnimationEndListener {
    final MacColorSelectAdapter adapter;
    final MacColorView          view;

    FoldCompleteListener(MacColorSelectAdapter macColorSelectAdapter,
                                MacColorView macColorView) {
        this.adapter = macColorSelectAdapter;
        this.view = macColorView;
    }

    @Override
    public void onAnimationEnd(View v) {
        String tag = MacColorSelectAdapter.TAG;
        String content = "foldAnimateCurrent view " + view.toString();
        view.setCurViewMode(MacColorView.ColorViewMode.SMALL_VIEW_MODE);
        // The refresh runs after the mode change, so rebound items see the new mode.
        // CollapseListener and ShrinkListener only change the mode.
        adapter.notifyDataSetChanged();

    }
}
