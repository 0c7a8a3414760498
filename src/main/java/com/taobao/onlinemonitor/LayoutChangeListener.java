/*
 * On each global layout of the tracked root view, treats the page as new. It sets the screen size
 * for the current orientation, cancels pending message 16, and zeroes the tracker's frame, draw
 * and view statistics along with the 3x and 4x overdraw counts. It then starts a fresh frame
 * trace. A stopped tracker, a missing root view or a dead observer leaves everything untouched.
 */
package com.taobao.onlinemonitor;

import android.os.Build;
import android.view.ViewTreeObserver;

class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final ViewFrameTracker tracker;

    LayoutChangeListener(ViewFrameTracker frameTracker)
    {
        tracker = frameTracker;
    }

    @Override
    public void onGlobalLayout()
    {
        if (tracker.stopped)
            return;
        if (tracker.rootView != null && tracker.rootView.getViewTreeObserver().isAlive())
        {
            // Portrait puts the short side in the width: a 1080 by 1920 screen gives a width of
            // 1080 in portrait and 1920 in landscape.
            if (ViewFrameTracker.isOriatationPortrait(tracker.rootView.getContext()))
            {
                tracker.currentWidth = tracker.shortSide;
                tracker.currentHeight = tracker.longSide;
            } else
            {
                tracker.currentWidth = tracker.longSide;
                tracker.currentHeight = tracker.shortSide;
            }
            tracker.layoutChanged = true;
            tracker.layoutChangeCount++;
            if (tracker.monitor.threadHandler != null)
                tracker.monitor.threadHandler.removeMessages(16);
            tracker.frameCount = 1;
            tracker.smoothFrameCount = 0;
            tracker.slowFrameCount = 0;
            tracker.totalFrameTime = 0;
            tracker.maxFrameTime = 0;
            tracker.frameTracing = false;
            tracker.dirtyRect.set(0, 0, 0, 0);
            tracker.overDrawCount = 0;
            tracker.drawCount = 0;
            tracker.layoutDepth = 0;
            tracker.viewCount = 0;
            tracker.firstDrawDone = false;
            tracker.lastDrawView = null;
            if (!tracker.stopped)
                tracker.pageChangeCount++;
            tracker.measureCount = 0;
            tracker.reported = false;
            tracker.delayed = false;
            if (tracker.monitor.performanceInfo != null)
            { // 每次页面改变，3X 4X 过渡绘制应该清除
                tracker.monitor.performanceInfo.overDraw3xCount = 0;
                tracker.monitor.performanceInfo.overDraw4xCount = 0;
            }
            tracker.resetFrameStatistics();
            tracker.startFrameTrace();
            // Below API 16, the views are counted right away through countViews(false).
            if (OnLineMonitor.sApiLevel < Build.VERSION_CODES.JELLY_BEAN)
                tracker.countViews(false);
        }
    }

}
