// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the interactive data of a video (mtop.shop.interactive.video.query's answer).
package com.taobao.avplayer.core.protocol;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class DWInteractiveVideoObject {
    private final JSONObject data;

    public DWInteractiveVideoObject(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public String getEnterShopUrl() {
        return data.getString("enterShopUrl");
    }

    public JSONObject getUtParams() {
        return data.getJSONObject("utParams");
    }

    public boolean showInteractiveLogo() {
        return data.getBooleanValue("showInteractiveLogo");
    }

    public boolean showItemIcon() {
        return data.getBooleanValue("showItemIcon");
    }

    /** The interactions of one kind (the controllers' type(): "1" the progress bubbles, ...): the answer's "interactive" entries by type. */
    public JSONArray getInteractive(String type) {
        JSONObject interactive = data.getJSONObject("interactive");
        return interactive == null ? null : interactive.getJSONArray(type);
    }

    public String getVideoId() {
        return data.getString("videoId");
    }
}
