/*
 * Plain data holder for one banner: title, image URL, action, extra string parameters and tracking
 * parameters, all public and mutable, set field by field or through the full constructor.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.track.server.JTrackParams;

import java.util.Map;

public class BannerEntry {
    public String title;
    public String imageURL;// 图片
    public String action;
    public Map<String, String> parameters;    // 属性
    public JTrackParams trackParams;

    public BannerEntry() {
    }

    public BannerEntry(String title, String imageURL, String action, Map<String, String> parameters, JTrackParams trackParams) {
        super();
        this.title = title;
        this.imageURL = imageURL;
        this.action = action;
        this.parameters = parameters;
        this.trackParams = trackParams;
    }
}
