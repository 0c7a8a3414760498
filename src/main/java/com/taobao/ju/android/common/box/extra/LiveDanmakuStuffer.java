/*
 * Cache-stuffer proxy that, for each danmaku with spanned text, starts a SpannableTextThread to
 * rebuild and redraw it. Plain text danmaku are left alone, and nothing is released.
 */
package com.taobao.ju.android.common.box.extra;

import android.text.Spanned;

import com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku;
import com.taobao.ju.android.common.jui.danmaku.model.android.BaseCacheStuffer;

/*package*/
class LiveDanmakuStuffer extends BaseCacheStuffer.Proxy {

    final LiveDanmakuBox              owner;

    LiveDanmakuStuffer(LiveDanmakuBox owner) {
        this.owner = owner;
    }

    @Override
    public void prepareDrawing(BaseDanmaku baseDanmaku, boolean fromWorkerThread) {
        if (baseDanmaku.text instanceof Spanned) {
            new SpannableTextThread(this, baseDanmaku).start();
        }
    }

    @Override
    public void releaseResource(BaseDanmaku danmaku) {
    }

}
