package com.taobao.ju.android.common.jui.danmaku.model.android;

import com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku;
import com.taobao.ju.android.common.jui.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.List;

/**
 * Danmakus in the order they were added.
 */
public class Danmakus implements IDanmakus {

    private final List<BaseDanmaku> mItems = new ArrayList<BaseDanmaku>();

    @Override
    public void addItem(BaseDanmaku danmaku) {
        mItems.add(danmaku);
    }

    @Override
    public List<BaseDanmaku> items() {
        return mItems;
    }
}
