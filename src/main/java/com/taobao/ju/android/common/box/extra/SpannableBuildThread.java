/*
 * Rebuilds a danmaku's rich text off the calling thread. It asks the owning LiveDMBox for a fresh
 * spannable, assigns it as the danmaku's text, then asks the danmaku view to invalidate that item
 * so it is redrawn.
 */
package com.taobao.ju.android.common.box.extra;

import android.text.SpannableStringBuilder;

/**重建图文弹幕内容的线程*/
class SpannableBuildThread extends Thread {
    final SpannableCacheStuffer cache;
    final com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku danmaku;

    SpannableBuildThread(SpannableCacheStuffer cache, com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku danmaku) {this.cache = cache;this.danmaku = danmaku;}

    @Override
    public void run() {
        if (cache.box.mDMView != null) {
            SpannableStringBuilder spannable = cache.box.createSpannable();
            danmaku.text = spannable;
            cache.box.mDMView.invalidateDanmaku(danmaku, false);
        }
    }
}
