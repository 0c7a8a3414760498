package com.taobao.ju.android.common.jui.danmaku.controller;

import com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku;
import com.taobao.ju.android.common.jui.danmaku.model.DanmakuTimer;

/**
 * The drawing events that a DanmakuView reports to its owner.
 */
public class DrawHandler {

    public interface Callback {
        /** The view is ready; the owner usually calls start() here. */
        void prepared();

        /** The view's clock moved on. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku came into view for the first time. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Every danmaku added so far has scrolled out. */
        void drawingFinished();
    }
}
