package com.taobao.ju.android.common.jui.danmaku.parser;

import com.taobao.ju.android.common.jui.danmaku.model.IDanmakus;

/**
 * Gives a DanmakuView its first danmakus; the view asks once, when it is prepared.
 */
public abstract class BaseDanmakuParser {

    private IDanmakus mDanmakus;

    protected abstract IDanmakus parse();

    public IDanmakus getDanmakus() {
        if (mDanmakus == null) {
            mDanmakus = parse();
        }
        return mDanmakus;
    }
}
