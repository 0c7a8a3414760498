/*
 * Drives auto-scrolling of a TMMultiScreenView: each message 0 either calls scrollRight or, when
 * the view is busy, re-posts itself after scrollTimePerios. Posting stops once the activity is
 * finishing or the view is hidden or detached.
 */
package com.tmall.wireless.ui.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tmall.wireless.mui.log.LogUtil;

class MultiScreenScrollHandler extends Handler{

    final TMMultiScreenView screenView;

    MultiScreenScrollHandler(TMMultiScreenView multiScreenView) {
        this.screenView = multiScreenView;
    }

    @Override
    public void handleMessage(Message msg) {
        LogUtil.Logd("TMMultiScreenView", "scroll");
        // Clearing pending message 0 here ends the cycle; the view has to post it again to restart
        // auto-scroll.
        if ((screenView.activity != null && screenView.activity.isFinishing()) ||
                screenView.getVisibility() != View.VISIBLE ||
                !screenView.attachToWindow) {
            removeMessages(0);
            return;
        }

        switch (msg.what) {
            case 0:
                // With one child or none this returns without re-posting, so auto-scroll stops.
                if (screenView.getChildCount() <= 1) {
                    // 只有一个子视图时不滚动
                    return;
                }
                // mTouchState 1, an unfinished scroller or autoScroll off defers the step; pending
                // messages are removed first so only one is queued.
                if (screenView.mTouchState == 1 ||
                        !screenView.mScroller.isFinished() ||
                        !screenView.autoScroll ||
                        screenView.getChildCount() <= 1) {
                    screenView.scrollHandler.removeMessages(0);
                    screenView.scrollHandler.sendEmptyMessageDelayed(0,
                            screenView.scrollTimePerios);
                    break;
                }
                screenView.scrollRight();
                break;
        }
    }
}
