/*
 * Shared constants for detail views: sizes in dp scaled by screen density, event ids and tags, and
 * a map from a container style name to the number of parts that style is split into.
 */
package com.taobao.android.detail.kit.model.constant;

import com.taobao.android.detail.protocol.utils.CommonUtils;

import java.util.HashMap;

public class DetailConstants {
    /**
     * Each density-scaled value is computed once, when the class is initialised, so later changes
     * to CommonUtils.screen_density do not reach it.
     */
    public static final float ITEM_PADDING_RIGHT = CommonUtils.screen_density * 3;

    /*
     * 需要分割的容器样式，key为样式名，value为分割份数
     * */
    public static final HashMap<String, Integer> DEFAULID_NEEDSPLIT = new HashMap<String, Integer>();
    public static final String SPLITED_COMPONENT_SUFFIX = "SPLITED_COMPONENT_SUFFIX";

    public static final String DESC_PERFORMANCE_LOADTIME_TAG = "DESC_LOAD_TIME";
    public static final String DESC_PERFORMANCE_MENINFO_TAG = "DESC_MEM_INFO";
    public static final int DESC_NATIVE_EVENT_ID = 2101;
    public static final int DESC_NATIVE_PERFORMANCE_TEST_EVENT_ID = 66404;

    public static final float PICJUMPER_DEFAULTHEIGHT = 100 * CommonUtils.screen_density;

    public static final float COUPONVIEW_DEFAULTWIDTH = 154 * CommonUtils.screen_density;

    static {
        DEFAULID_NEEDSPLIT.put("detail_container_style3", 2);
        DEFAULID_NEEDSPLIT.put("detail_container_style6", 3);
    }
}
