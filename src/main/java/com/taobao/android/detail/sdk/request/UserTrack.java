package com.taobao.android.detail.sdk.request;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a component's data source key to the request type that RequestManager.fetchData sends:
 * 1 market recommend, 2 activity, 3 today's crazy, 4 O2O stores, 5 ISV url; 0 for an unknown key.
 */
public class UserTrack {
    public static final String KEY_MARKET_RECOMMEND = "sm_recommend";
    public static final String KEY_ACTIVITY = "sm_activity";
    public static final String KEY_TODAY_CRAZY = "sm_today_crazy";
    public static final String KEY_POI = "sm_poi";
    public static final String KEY_ISV = "sm_isv";

    private static final Map<String, Integer> SOURCE_TYPES = new HashMap<>();

    static {
        SOURCE_TYPES.put(KEY_MARKET_RECOMMEND, 1);
        SOURCE_TYPES.put(KEY_ACTIVITY, 2);
        SOURCE_TYPES.put(KEY_TODAY_CRAZY, 3);
        SOURCE_TYPES.put(KEY_POI, 4);
        SOURCE_TYPES.put(KEY_ISV, 5);
    }

    public static int getSourceTypeByKey(String sourceKey) {
        Integer type = SOURCE_TYPES.get(sourceKey);
        return type == null ? 0 : type;
    }
}
