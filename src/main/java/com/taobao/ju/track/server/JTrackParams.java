package com.taobao.ju.track.server;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking parameters handed out by the server with a model. Besides the values, it holds lists
 * of keys (comma separated) that say which values go with which event: "_click", "_expose",
 * "_detailExpose" (the page that the click opens) and "_doubleClick"; "_trackId" and "_trackName"
 * name the page that it belongs to.
 */
public class JTrackParams extends HashMap<String, Object> {

    public static final String KEY_CLICK = "_click";
    public static final String KEY_EXPOSE = "_expose";
    public static final String KEY_DETAIL_EXPOSE = "_detailExpose";
    public static final String KEY_DOUBLE_CLICK = "_doubleClick";
    public static final String KEY_TRACK_ID = "_trackId";
    public static final String KEY_TRACK_NAME = "_trackName";

    public JTrackParams() {
    }

    public static JTrackParams create(Map<?, ?> map) {
        if (map == null) {
            return null;
        }
        JTrackParams params = new JTrackParams();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                params.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return params;
    }

    public static JTrackParams createFromObjMap(Map<?, ?> map) {
        return create(map);
    }

    /**
     * The parent's values with the child's on top; the key lists of both are joined.
     */
    public static JTrackParams addAll(Map<String, ?> parent, Map<String, ?> child) {
        JTrackParams params = new JTrackParams();
        if (parent != null) {
            params.putAll(parent);
        }
        if (child != null) {
            for (Map.Entry<String, ?> entry : child.entrySet()) {
                String key = entry.getKey();
                Object old = params.get(key);
                boolean list = KEY_CLICK.equals(key) || KEY_EXPOSE.equals(key) || KEY_DETAIL_EXPOSE.equals(key) || KEY_DOUBLE_CLICK.equals(key);
                if (list && old != null && entry.getValue() != null) {
                    params.put(key, old + "," + entry.getValue());
                } else {
                    params.put(key, entry.getValue());
                }
            }
        }
        return params;
    }

    public static HashMap<String, String> getClickParams(Map<String, ?> params) {
        return pick(params, KEY_CLICK);
    }

    public static HashMap<String, String> getExposeParams(Map<String, ?> params) {
        return pick(params, KEY_EXPOSE);
    }

    public static HashMap<String, String> getDetailExposeParams(Map<String, ?> params) {
        return pick(params, KEY_DETAIL_EXPOSE);
    }

    public static HashMap<String, String> getSerializableDetailExposeParams(Map<String, ?> params) {
        return getDetailExposeParams(params);
    }

    public static HashMap<String, String> getDoubleClickParams(Map<String, ?> params) {
        return pick(params, KEY_DOUBLE_CLICK);
    }

    public static String getTrackId(Map<String, ?> params) {
        return getString(params, KEY_TRACK_ID);
    }

    public static String getTrackName(Map<String, ?> params) {
        return getString(params, KEY_TRACK_NAME);
    }

    private static String getString(Map<String, ?> params, String key) {
        Object value = params == null ? null : params.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * The values of the keys that listKey names, as strings; keys without a value are left out.
     */
    private static HashMap<String, String> pick(Map<String, ?> params, String listKey) {
        HashMap<String, String> out = new HashMap<>();
        String keys = getString(params, listKey);
        if (keys != null) {
            for (String key : keys.split(",")) {
                key = key.trim();
                Object value = params.get(key);
                if (key.length() > 0 && value != null) {
                    out.put(key, String.valueOf(value));
                }
            }
        }
        return out;
    }
}
