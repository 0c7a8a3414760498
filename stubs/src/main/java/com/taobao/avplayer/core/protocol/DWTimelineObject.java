// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): one timeline entry of the
// interactive data: when it shows (ms from the start), its source, its tracking params and its component for each
// orientation.
package com.taobao.avplayer.core.protocol;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class DWTimelineObject implements Comparable<DWTimelineObject> {
    private final JSONObject data;

    public DWTimelineObject(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public int getStartTime() {
        return data.containsKey("startTime") ? data.getIntValue("startTime") : -1;
    }

    public int getEndTime() {
        return data.containsKey("endTime") ? data.getIntValue("endTime") : -1;
    }

    public String getSource() {
        return data.getString("source");
    }

    public HashMap<String, String> getUtParams() {
        JSONObject params = data.getJSONObject("utParams");
        if (params == null) {
            return null;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            map.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        return map;
    }

    /** By start time. */
    @Override
    public int compareTo(DWTimelineObject other) {
        return Integer.compare(getStartTime(), other.getStartTime());
    }

    public DWInteractiveObject getPortraitMode() {
        return mode("portraitMode");
    }

    public DWInteractiveObject getLandscapeMode() {
        return mode("landscapeMode");
    }

    private DWInteractiveObject mode(String key) {
        JSONObject mode = data.getJSONObject(key);
        if (mode == null) {
            return null;
        }
        try {
            return new DWInteractiveObject(new org.json.JSONObject(mode.toJSONString()));
        } catch (org.json.JSONException e) {
            return null;
        }
    }
}
