/*
 * Holds a box's loaded data map and exposes three live-stream settings from it by fixed keys: the
 * jump URL, the start time and the text color code. Loading is passed unchanged to BoxModel.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;

import java.util.Map;

/**
 * 直播弹幕的数据
 */
public class LiveDanmakuData extends BoxModel {

    /** URL key */
    public static final String KEY_LIVE_URL = "liveURL";
    /** 直播开始展示时间 */
    public static final String KEY_START_TIME = "startTime";
    /** 文字颜色编码 */
    public static final String KEY_TEXT_COLOR = "textColor";

    public LiveDanmakuData() {
    }

    /**
     * 加载box数据
     * 
     * @param box box代号
     * @param map 数据内容
     * @return 是否成功加载
     */
    @Override
    public boolean load(String box, Map map) {

        return super.load(box, map);
    }

    /**
     * 获取直播跳转地址
     *
     * @return URL
     */
    public String getLiveUrl() {
        // dataMap is inherited from BoxModel and may be null, in which case each getter returns
        // null instead of throwing. A key that is absent from the map also yields null.
        if (dataMap == null) {
            return null;
        }

        return dataMap.get(KEY_LIVE_URL);
    }

    /**
     * 获取直播开始时间
     *
     * @return 开始时间
     */
    public String getStartTime() {
        if (dataMap == null) {
            return null;
        }

        return dataMap.get(KEY_START_TIME);
    }

    /**
     * 获取文字颜色编码
     *
     * @return 颜色编码
     */
    public String getTextColor() {
        if (dataMap == null) {
            return null;
        }

        return dataMap.get(KEY_TEXT_COLOR);
    }

}
