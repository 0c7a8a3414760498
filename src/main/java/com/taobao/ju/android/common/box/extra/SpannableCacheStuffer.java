/*
 * Cache-stuffer proxy for a LiveDMBox. Before a danmaku is drawn, it starts a SpannableBuildThread
 * when the text is Spanned. Plain-text items and resource release need no work here.
 */
package com.taobao.ju.android.common.box.extra;

import android.text.Spanned;

/**弹幕样式配置*/
class SpannableCacheStuffer extends com.taobao.ju.android.common.jui.danmaku.model.android.BaseCacheStuffer.Proxy {
    final LiveDMBox box;

    SpannableCacheStuffer(LiveDMBox box) {this.box = box;}

    @Override
    public void prepareDrawing(final com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku danmaku, boolean fromWorkerThread) {
        // Each call with Spanned text starts its own new thread, whatever the fromWorkerThread
        // flag says.
        if (danmaku.text instanceof Spanned) {
            /* 在新线程中重建图文内容 */
            new SpannableBuildThread(this, danmaku).start();
        }
    }

    @Override
    public void releaseResource(com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku danmaku) {

    }
}
