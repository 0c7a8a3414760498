package com.taobao.ju.android.common.jui.danmaku.model;

/**
 * The clock of a DanmakuView, in ms since start().
 */
public class DanmakuTimer {
    public long currMillisecond;
}
