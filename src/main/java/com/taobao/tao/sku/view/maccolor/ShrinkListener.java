/*
 * Animation-end callback that sets the given MacColorView to small mode when its animation
 * finishes. It does not notify the adapter, so only that one view changes, the same as
 * CollapseListener.
 */
package com.taobao.tao.sku.view.maccolor;

import android.view.View;

import com.taobao.tao.sku.util.MacColorUtils;
import com.taobao.tao.sku.widget.maccolor.MacColorView;

class ShrinkListener implements MacColorUtils.AnimationEndListener {
    final MacColorSelectAdapter adapter;
    final MacColorView          view;

    ShrinkListener(MacColorSelectAdapter macColorSelectAdapter,
                          MacColorView macColorView) {
        this.adapter = macColorSelectAdapter;
        this.view = macColorView;
    }

    @Override
    public void onAnimationEnd(View v) {
        this.view.setCurViewMode(MacColorView.ColorViewMode.SMALL_VIEW_MODE);
    }
}
