/*
 * Background thread that replaces a danmaku's text with a freshly built red-packet image span and
 * asks the view to redraw that danmaku. It does nothing once the owning box has released its view.
 */
package com.taobao.ju.android.common.box.extra;

import android.text.SpannableStringBuilder;

import com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku;

/*package*/
class SpannableTextThread extends Thread {

    final LiveDanmakuStuffer     owner;
    final BaseDanmaku            danmaku;

    SpannableTextThread(LiveDanmakuStuffer owner, BaseDanmaku danmaku) {
        this.owner = owner;
        this.danmaku = danmaku;
    }

    @Override
    public void run() {
        if (owner.owner.danmakuView != null) {
            SpannableStringBuilder spannableText = owner.owner.createRedPacketText();
            danmaku.text = spannableText;
            owner.owner.danmakuView.invalidateDanmaku(danmaku, false);
        }
    }
}
