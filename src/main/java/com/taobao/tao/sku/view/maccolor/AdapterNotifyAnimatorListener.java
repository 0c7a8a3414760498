/*
 * When an animator finishes, asks the held MacColorSelectAdapter to rebind all its items through
 * notifyDataSetChanged.
 */
package com.taobao.tao.sku.view.maccolor;

import android.animation.Animator;

import com.taobao.tao.sku.util.MacColorUtils;

/**
 * 颜色动画结束后的回调处理
 */
class AdapterNotifyAnimatorListener extends MacColorUtils.EmptyAnimatorListener {
    final MacColorSelectAdapter adapter;

    AdapterNotifyAnimatorListener(MacColorSelectAdapter macColorSelectAdapter) {
        this.adapter = macColorSelectAdapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        adapter.notifyDataSetChanged();
    }
}
