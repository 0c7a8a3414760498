/*
 * Serializable page-level settings: the title, the publish button's text, font and color, a back
 * link, and the submit request's API name and version with defaults.
 */
package com.taobao.ugc.component.input.style;

import com.taobao.ugc.component.input.TrackInfo;

import java.io.Serializable;

public class PageStyle implements Serializable {
    public String title;
    public String publishText; // 发布按钮文案
    public String backUrl; // 返回按钮链接
    public String mtopName = "mtop.macross.feed.publish.submit";
    public String mtopVersion = "1.0";
    public String publishTextFont; // 发布按钮字体 sp
    public String publishTextColor; // 发布按钮字色

    /**
     * The page name has a fixed default, and trackInfo is left null until a caller assigns it.
     */
    public String pageName = "Page_OceanUGCPublisher";
    public TrackInfo trackInfo; // 埋点
}
