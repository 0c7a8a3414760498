package com.taobao.ju.android.common.jui.danmaku.model;

/**
 * A set of danmakus, as a parser hands them to the view.
 */
public interface IDanmakus {

    void addItem(BaseDanmaku danmaku);

    java.util.List<BaseDanmaku> items();
}
