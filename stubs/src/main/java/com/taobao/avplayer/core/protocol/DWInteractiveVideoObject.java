// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the interactive data of a video (mtop.shop.interactive.video.query's answer).
package com.taobao.avplayer.core.protocol;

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

    public String getVideoId() {
        return data.getString("videoId");
    }
}
