/*
 * Dismisses the share view when a touch lifts above the top of its content panel, unless a dismiss
 * is already running.
 */
package com.taobao.ju.android.common.jui.share.view;

import android.view.MotionEvent;
import android.view.View;

// 绑定事件监听
class ShareViewTouchListener implements View.OnTouchListener {
    final ShareView shareView;

    ShareViewTouchListener(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!shareView.dismissing) {
            int height = shareView.contentRootView.getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // For example, with the panel top at 500, lifting at y=300 dismisses the view, but
                // lifting at y=600 does nothing.
                if (y < height) {
                    shareView.dismissing = true;
                    shareView.startAnimations(shareView.dismissAnimation, shareView.alphaOutAnimation);
                }
            }
        }
        // Returns true even when it ignores the event, so every touch is consumed.
        return true;
    }
}
