package com.taobao.ju.android.common.jui.danmaku.model.android;

import com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku;

/**
 * Makes the danmakus of a context.
 */
public class DanmakuFactory {

    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku(type);
    }
}
