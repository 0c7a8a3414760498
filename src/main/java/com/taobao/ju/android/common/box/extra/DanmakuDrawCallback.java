/*
 * Relays the danmaku draw handler's callbacks to a LiveDMBox. Only the prepared signal acts, by
 * starting the box's danmaku view. The timer, shown and finished events are left empty.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.jui.danmaku.controller.DrawHandler;

/**弹幕绘制回调*/
class DanmakuDrawCallback implements DrawHandler.Callback {
    final LiveDMBox box;

    DanmakuDrawCallback(LiveDMBox box) {this.box = box;}

    @Override
    public void prepared() {
        box.mDMView.start();
    }

    @Override
    public void updateTimer(com.taobao.ju.android.common.jui.danmaku.model.DanmakuTimer timer) {

    }

    @Override
    public void danmakuShown(com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku danmaku) {
    }

    @Override
    public void drawingFinished() {

    }
}
