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

    /** The template that the answer's "templates" names so; else the given one (a url) stays. */
    public String getJsTemplate(String name) {
        JSONObject templates = data.getJSONObject("templates");
        String template = templates == null || name == null ? null : templates.getString(name);
        return template == null ? name : template;
    }

    /** The entries of a live message that names no type. */
    public JSONArray getTimeline() {
        return data.getJSONArray("timeline");
    }

    public String getId() {
        return data.getString("id");
    }

    public String getUserId() {
        return data.getString("userId");
    }

    public String getSource() {
        return data.getString("source");
    }

    public String getVideoUrl() {
        return data.getString("videoUrl");
    }

    public String getVideoId() {
        return data.getString("videoId");
    }
}
