package com.tmall.wireless.module.search.xbiz.funnysearch.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Stand-in for the fun-search card's cover (not in the first commit): its image url and size, and a live
 * video's description and state, as the card views read them.
 */
public class FunnySearchActCoverBean implements Serializable {
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "width")
    public String width;
    @JSONField(name = "height")
    public String height;
    @JSONField(name = "desc")
    public String desc;
    /** A live video's state: 1, 2 or 3 (the card shows a play-state icon for each). */
    @JSONField(name = "status")
    public int status;
}
