// Stand-in for the performance monitor's frame tracker of a window (com.taobao.onlinemonitor, in no part): the page's
// frame, draw and layout counters that its layout listener resets when the page changes. The monitor measures
// nothing here, so no frame is traced and no view counted.
package com.taobao.onlinemonitor;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;

class ViewFrameTracker {
    final OnLineMonitor monitor;
    final View rootView;
    final int shortSide;
    final int longSide;
    boolean stopped;
    int currentWidth;
    int currentHeight;
    boolean layoutChanged;
    int layoutChangeCount;
    int pageChangeCount;
    int frameCount;
    int smoothFrameCount;
    int slowFrameCount;
    long totalFrameTime;
    long maxFrameTime;
    boolean frameTracing;
    final Rect dirtyRect = new Rect();
    int overDrawCount;
    int drawCount;
    int layoutDepth;
    int viewCount;
    int measureCount;
    boolean firstDrawDone;
    View lastDrawView;
    boolean reported;
    boolean delayed;

    ViewFrameTracker(OnLineMonitor monitor, View rootView, int shortSide, int longSide) {
        this.monitor = monitor;
        this.rootView = rootView;
        this.shortSide = shortSide;
        this.longSide = longSide;
    }

    static boolean isOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    void resetFrameStatistics() {
        totalFrameTime = 0;
        maxFrameTime = 0;
    }

    void startFrameTrace() {
    }

    void countViews(boolean deep) {
    }
}
