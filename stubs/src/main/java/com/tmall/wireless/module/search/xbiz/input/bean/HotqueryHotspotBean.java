// Stand-in for the hot-query panel's hotspot (com.tmall.wireless.module.search.xbiz.input.bean, in no part): one of the
// hot-query answer's "hotspot" entries, an image and the url its tap opens.
package com.tmall.wireless.module.search.xbiz.input.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotqueryHotspotBean implements Serializable {
    @JSONField(name = "imgurl")
    public String imgurl;
    @JSONField(name = "actionurl")
    public String actionurl;
}
