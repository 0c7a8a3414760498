package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.jui.danmaku.controller.DrawHandler;

/**弹幕绘制回调*/
class DanmakuDrawCallback implements DrawHandler.Callback {
    final LiveDanmakuBox box;

    DanmakuDrawCallback(LiveDanmakuBox box) {this.box = box;}

    /**
     * Playback starts as soon as preparation ends, so mDMView must still be set at that point.
     */
    @Override
    public void prepared() {
        box.mDMView.start();
    }

    /**
     * The remaining callbacks do nothing.
     */
    @Override
    public void updateTimer(com.taobao.ju.android.common.jui.danmaku.model.e timer) {

    }

    @Override
    public void danmakuShown(com.taobao.ju.android.common.jui.danmaku.model.c danmaku) {
    }

    @Override
    public void drawingFinished() {

    }
}
