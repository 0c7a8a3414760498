/*
 * Drawing callback for the live danmaku view: as soon as the view reports it is prepared, it
 * starts the owner's danmaku view, and the timer, shown and finished events are ignored.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.jui.danmaku.controller.DrawHandler;
import com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku;
import com.taobao.ju.android.common.jui.danmaku.model.DanmakuTimer;

/*package*/
class LiveDanmakuCallback implements DrawHandler.Callback {

    final LiveDanmakuBox      owner;

    LiveDanmakuCallback(LiveDanmakuBox owner) {
        this.owner = owner;
    }

    @Override
    public void prepared() {
        owner.danmakuView.start();
    }

    @Override
    public void updateTimer(DanmakuTimer danmakuTimer) {

    }

    @Override
    public void danmakuShown(BaseDanmaku baseDanmaku) {

    }

    @Override
    public void drawingFinished() {

    }

}
